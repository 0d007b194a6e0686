/*
 * Ends the gift summary flow. It logs a finish event with the donee, sets the welcome-message
 * flag, then finishes the activity with result code 1 and a fade-out.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

import analytics.AnalyticsEvent
import app.activityresult.BackPressBehavior

class FinishWithResultAction(
    private val activity: GiftSummaryActivity
) : Function0<Unit> {

    override fun invoke() = finishWithResult()

    private fun finishWithResult() {
        activity.postAnalyticsEvent(
            analyticsEvent = AnalyticsEvent.FinishWithResult(
                doneeId = activity.doneeId,
                doneeName = activity.doneeName
            )
        )
        activity.requestShowWelcomeMessageUseCase.enableFlag()
        // The value 1 equals Activity.RESULT_FIRST_USER, so a caller that checks for RESULT_OK
        // (-1) will not treat it as OK.
        activity.setResult(1)
        activity.finish()
        // Called right after finish, so the exit uses no enter animation and a fade-out.
        activity.overridePendingTransition(0, android.R.anim.fade_out)
        BackPressBehavior(
            consume = true,
            remove = true
        )
    }
}
