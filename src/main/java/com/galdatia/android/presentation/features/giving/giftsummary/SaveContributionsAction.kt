/*
 * Starts editing the contributions. It logs the start event, registers a DataResultHandler so the
 * returned list replaces the items, then opens the donation summary with the captured list.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

import analytics.AnalyticsEvent
import com.galdatia.android.domain.data.Contribution

class SaveContributionsAction(
    private val activity: GiftSummaryActivity,
    private val contributions: List<Contribution>
) : Function0<Unit> {

    override fun invoke() = saveContributions()

    private fun saveContributions() {
        activity.postAnalyticsEvent(
            analyticsEvent = AnalyticsEvent.EditContributionsStarted(
                doneeId = activity.doneeId,
                doneeName = activity.doneeName
            )
        )
        // Registered before navigating, so the listener is already in place when the opened screen
        // returns.
        activity.addActivityResultListener(handler = DataResultHandler(activity))
        activity.givingNavigator.openDonationSummary(contributions, activity)
    }
}
