/*
 * Returns the value captured at construction, null included, unchanged on each invocation.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

class SelectedValueSupplier(
    private val value: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        return value
    }
}
