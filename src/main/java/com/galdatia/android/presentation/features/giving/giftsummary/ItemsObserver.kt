/*
 * A delegated property over the payment instrument list that forwards each reassigned list to the
 * state's displayableWalletAccountsObserver.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

import com.galdatia.android.domain.data.payment.PaymentInstrument
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ItemsObserver(
    initialValue: List<PaymentInstrument>,
    private val state: GiftSummaryActivity.ContributionState
) : ObservableProperty<List<PaymentInstrument>>(initialValue) {
    /**
     * The old list is discarded, and editing the existing list in place triggers no callback; only
     * assigning a new list does.
     */
    override fun afterChange(property: KProperty<*>, oldValue: List<PaymentInstrument>, newValue: List<PaymentInstrument>) {
        state.displayableWalletAccountsObserver(newValue)
    }
}
