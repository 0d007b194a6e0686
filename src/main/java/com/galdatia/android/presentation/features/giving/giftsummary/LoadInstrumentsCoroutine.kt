/*
 * Suspending step that shows the card loading state, then returns the interactor's result for
 * whether the user is authenticated.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

import app.result.Result as RequestResult

class LoadInstrumentsCoroutine(
    private val activity: GiftSummaryActivity
) {

    suspend operator fun invoke(): RequestResult<Boolean> {
        activity.cardUpdateInProgress.showLoading()
        return activity.getIsAuthenticatedInteractor.isAuthenticated()
    }
}
