/*
 * Returns the Result of asking the activity's interactor for a Boolean channel, passing the
 * activity's coroutine scope along.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

import kotlinx.coroutines.channels.ReceiveChannel
import app.result.Result

/**
 * GiftSummaryLoadAction - Gift Summary load
 */
class GiftSummaryLoadAction(
    private val activity: GiftSummaryActivity
) {

    suspend operator fun invoke(): Result<ReceiveChannel<Boolean>> {
        return activity.getIsAuthenticatedInteractor.getIsAuthenticatedAsChannel(activity.activityScope)
    }
}
