/*
 * Stores the activity's current donee, contributions and memo with the chosen frequency as a
 * pending gift, then calls onSaved and opens email entry.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

import com.galdatia.android.domain.data.DonationFrequency

class SubmitDonationAction(
    private val activity: GiftSummaryActivity,
    private val frequency: DonationFrequency
) : () -> Unit {
    override fun invoke() {
        // Every value except frequency is read from the activity when the action runs, not when it
        // is built.
        activity.garviVoStore.savePendingGift(
            doneeId = activity.doneeId,
            doneeName = activity.doneeName,
            contributions = activity.contribution.items,
            memo = activity.contribution.memo,
            frequency = frequency
        )
        // Saving comes before navigation, so the pending gift is already stored when the email
        // screen opens.
        activity.onSaved()
        activity.navigator.showEnterEmail(activity)
    }
}
