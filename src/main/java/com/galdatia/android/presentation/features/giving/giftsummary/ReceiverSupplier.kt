/*
 * A supplier that returns the same captured value, possibly null, on every call.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

class ReceiverSupplier(
    private val receiver: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        return receiver
    }
}
