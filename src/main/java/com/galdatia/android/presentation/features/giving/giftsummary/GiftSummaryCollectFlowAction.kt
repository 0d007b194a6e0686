package com.galdatia.android.presentation.features.giving.giftsummary

import kotlinx.coroutines.channels.ReceiveChannel

/**
 * GiftSummaryCollectFlowAction - updates the give-now button for each received value
 */
class GiftSummaryCollectFlowAction(
    private val activity: GiftSummaryActivity
) {

    suspend operator fun invoke(channel: ReceiveChannel<Boolean>) {
        // Suspends between values and ends only when the channel is closed.
        for (isGiveNowEnabled in channel) {
            activity.onGiveNowCollected()
            // onGiveNowCollected runs before the text update for every value. The text follows the
            // gift's frequency: the value received is the sign-in state, not whether it recurs.
            activity.cardUpdateInProgress.setGiveNowButtonText(!activity.contribution.frequency.isNotRecurring())
        }
    }
}
