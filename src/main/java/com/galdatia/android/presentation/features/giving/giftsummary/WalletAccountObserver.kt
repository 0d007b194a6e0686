/*
 * A delegated PendingWalletAccount property that notifies the contribution state's
 * pendingWalletAccountObserver of each newly assigned account.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

import com.galdatia.android.domain.data.payment.PendingWalletAccount
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class WalletAccountObserver(
    initialValue: PendingWalletAccount,
    private val state: GiftSummaryActivity.ContributionState
) : ObservableProperty<PendingWalletAccount>(initialValue) {
    /**
     * The state receives only the new account; the previous one is dropped, and a call happens
     * even when both are equal.
     */
    override fun afterChange(property: KProperty<*>, oldValue: PendingWalletAccount, newValue: PendingWalletAccount) {
        state.pendingWalletAccountObserver(newValue)
    }
}
