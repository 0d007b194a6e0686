/*
 * Error-path finish: posts a DonationError analytics event with the donee's id and name, then asks
 * the activity to finish the donation.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

import analytics.AnalyticsEvent

class TrackedFinishAction(
    private val activity: GiftSummaryActivity
) : Function0<Unit> {

    override fun invoke() = trackAndFinish()

    private fun trackAndFinish() {
        activity.postAnalyticsEvent(
            analyticsEvent = AnalyticsEvent.DonationError(
                doneeId = activity.doneeId,
                doneeName = activity.doneeName
            )
        )
        activity.finishDonation()
    }
}
