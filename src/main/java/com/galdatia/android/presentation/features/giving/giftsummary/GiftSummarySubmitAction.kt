/*
 * Posts a gift-submitted analytics event for the activity's donee, then runs an instrument-loading
 * coroutine through the activity's authenticated launcher. On a true result it acts on the
 * selected instrument from the given list; on false it only refreshes the total; on failure it
 * resets the card update in progress.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

import analytics.AnalyticsEvent
import app.donation.model.DollarAmount

/**
 * GiftSummarySubmitAction - posts the gift event, then continues with the selected payment instrument
 */
class GiftSummarySubmitAction(
    private val activity: GiftSummaryActivity,
    private val list: List<DisplayedPaymentInstruments>
) : () -> Unit {

    override fun invoke() {

        val doneeId = activity.doneeId
        val doneeName = activity.doneeName

        activity.postAnalyticsEvent(
            AnalyticsEvent.GiftSubmitted(
                doneeId,
                doneeName
            )
        )

        activity.launchAuthenticated(
            LoadInstrumentsCoroutine(activity = activity),
            onFailure = { activity.cardUpdateInProgress.reset() },
            onResult = { isAuthenticated ->
                if (isAuthenticated) {
                    // firstOrNull means that if several entries are selected, only the first
                    // counts; an empty list or no selection gives null.
                    val instrument = list.firstOrNull { it.isSelected }?.paymentInstrument

                    // Null leads to adding a new instrument rather than submitting.
                    if (instrument == null) {
                        activity.navigateToAddPaymentInstrument()
                    } else if (!instrument.isExpired) {
                        activity.submitWithInstrument(instrument)
                    } else {
                        // An expired instrument is never submitted; the whole list is passed along
                        // with it for display.
                        activity.showExpiredInstrument(instrument, list)
                    }
                } else {
                    // When not authenticated, no gift is submitted; only the total is refreshed
                    // from contribution.total.
                    val contribution = activity.contribution
                    activity.updateTotal(DollarAmount.factory.fromDouble(contribution.total))
                }
            }
        )
    }
}
