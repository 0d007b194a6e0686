/*
 * Callback that hands the captured list of displayed payment instruments to the activity to show
 * when it is invoked.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

class ShowInstrumentsAction(
    private val activity: GiftSummaryActivity,
    private val instruments: List<DisplayedPaymentInstruments>
) : Function0<Unit> {

    override fun invoke() = showPaymentInstruments()

    private fun showPaymentInstruments() {
        activity.displayPaymentInstruments(instruments)
    }
}
