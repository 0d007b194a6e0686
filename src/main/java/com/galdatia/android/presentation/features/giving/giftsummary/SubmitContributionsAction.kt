/*
 * Submits the captured contributions. It logs an analytics event with the donee and the count of
 * contributions, then calls submit on the list.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

import analytics.AnalyticsEvent
import com.galdatia.android.domain.data.Contribution

class SubmitContributionsAction(
    private val activity: GiftSummaryActivity,
    private val contributions: List<Contribution>
) : Function0<Unit> {

    override fun invoke() = submitContributions()

    private fun submitContributions() {
        activity.postAnalyticsEvent(
            analyticsEvent = AnalyticsEvent.SubmitContributions(
                doneeId = activity.doneeId,
                doneeName = activity.doneeName,
                amountOfContributions = contributions.size
            )
        )
        // run makes the activity the receiver, so submit resolves with the activity in scope.
        activity.run {
            contributions.submit()
        }
    }
}
