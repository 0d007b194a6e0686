package com.galdatia.android.presentation.features.giving.giftsummary

import kotlinx.coroutines.channels.ReceiveChannel
import app.result.Result

/**
 * GiftSummaryEmitAction - handles a failed load result, always answering true
 */
class GiftSummaryEmitAction {

    suspend operator fun invoke(result: Result.Failure<ReceiveChannel<Boolean>>): Boolean {
        // The failure is ignored; every failed load yields true.
        return true
    }
}
