/*
 * A singleton Throwable handler that swallows every error passed to it.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Ignore errors
    }
}
