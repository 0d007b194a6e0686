/*
 * Restarts the screen by resetting the activity's state and then loading the donation again with
 * null.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

class ReloadAction(
    private val activity: GiftSummaryActivity
) : Function0<Unit> {

    override fun invoke() = reload()

    private fun reload() {
        activity.resetState()
        activity.loadDonation(null)
    }
}
