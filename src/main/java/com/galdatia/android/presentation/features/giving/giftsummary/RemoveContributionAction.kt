/*
 * Removes the contribution at an index: it logs the amount to analytics, then sets the items to
 * the captured list without that position.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

import analytics.AnalyticsEvent
import com.galdatia.android.domain.data.Contribution

class RemoveContributionAction(
    private val activity: GiftSummaryActivity,
    private val contributions: List<Contribution>
) : Function1<Int, Unit> {

    override fun invoke(index: Int) = removeContribution(index)

    private fun removeContribution(index: Int) {
        // The amount comes from the activity's current items, so an out-of-range index throws
        // here, before anything is removed.
        activity.postAnalyticsEvent(
            analyticsEvent = AnalyticsEvent.RemoveContribution(
                doneeId = activity.doneeId,
                doneeName = activity.doneeName,
                contributionAmount = activity.contribution
                    .items[index].amount
            )
        )
        // For example, with three items and index 1, items 0 and 2 remain.
        activity.contribution.setItems(
            newValue = contributions.filterIndexed { i, _ -> i != index }
        )
    }
}
