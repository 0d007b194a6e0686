/*
 * A stateless singleton whose invocation has no effect, usable wherever a () -> Unit is required.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
