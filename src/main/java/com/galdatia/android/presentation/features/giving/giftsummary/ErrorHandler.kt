/*
 * Maps every failure to the same authentication error message on the activity. The throwable
 * itself is never inspected.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

import GeneratedResources.StringIds

class ErrorHandler(
    private val activity: GiftSummaryActivity
) : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) = showError(it)

    private fun showError(it: Throwable) {
        activity.showErrorMessage(messageId = StringIds.authenticationError)
    }
}
