package com.galdatia.android.presentation.features.giving.giftsummary

/**
 * GiftSummaryCancelAction - navigates to adding a payment instrument
 */
class GiftSummaryCancelAction(private val activity: GiftSummaryActivity) : () -> Unit {
    override fun invoke() {
        // Cancel leads to the same screen as having no selected instrument.
        activity.navigateToAddPaymentInstrument()
    }
}
