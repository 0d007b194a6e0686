/*
 * Error-path retry: posts the same DonationError event as TrackedFinishAction, then asks the
 * activity to retry the donation with the id captured at construction.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

import analytics.AnalyticsEvent

class TrackedRetryAction(
    private val activity: GiftSummaryActivity,
    private val donationId: String
) : Function0<Unit> {

    override fun invoke() = trackAndRetry()

    private fun trackAndRetry() {
        activity.postAnalyticsEvent(
            analyticsEvent = AnalyticsEvent.DonationError(
                doneeId = activity.doneeId,
                doneeName = activity.doneeName
            )
        )
        activity.retryDonation(donationId)
    }
}
