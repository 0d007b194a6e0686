/*
 * An action that calls GiftSummaryActivity.returnToGiving with the activity captured at
 * construction.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

class ReturnToGivingAction(
    private val activity: GiftSummaryActivity
) : () -> Unit {
    override fun invoke() {
        GiftSummaryActivity.returnToGiving(activity)
    }
}
