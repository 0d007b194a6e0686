/*
 * Handles the result of a screen opened to edit one contribution. On an OK result it reads the
 * edited contribution from the returned intent, swaps it into the list captured at construction,
 * and pushes that list to the activity's contribution items. Any other result code leaves the
 * items untouched.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

import android.app.Activity.RESULT_OK
import app.activityresult.ActivityResult as ActivityResult2
import collections.replaceMatching
import com.galdatia.android.domain.data.Contribution
import com.galdatia.android.presentation.features.giving.data.getContribution

class ActivityResultHandler(
    private val contributions: List<Contribution>,
    private val activity: GiftSummaryActivity
) : Function1<ActivityResult2, Unit> {

    override fun invoke(activityResult: ActivityResult2) = onActivityResult(activityResult)

    private fun onActivityResult(activityResult: ActivityResult2) {
        if (activityResult.resultCode == RESULT_OK) {
            val intent = requireNotNull(activityResult.data) {
                "Response data cannot be null."
            }
            // requireNotNull throws IllegalArgumentException with this message if the intent
            // carries no contribution.
            val contribution = requireNotNull(getContribution(intent)) {
                "Contribution cannot be null."
            }
            // ContributionMatcher decides which old item is replaced: one whose envelopeId equals
            // the returned contribution's.
            activity.contribution.setItems(
                newValue = contributions.replaceMatching(
                    newItem = contribution,
                    isMatched = ContributionMatcher(contribution)
                ) as List<Contribution>
            )
        }
    }
}
