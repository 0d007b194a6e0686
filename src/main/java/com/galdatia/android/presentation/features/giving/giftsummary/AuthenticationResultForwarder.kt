/*
 * Passes an activity result's request code, result code and data to the activity's authentication
 * dialog; when no dialog is set, the result is dropped.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

import app.activityresult.ActivityResult as ActivityResult2

class AuthenticationResultForwarder(
    private val activity: GiftSummaryActivity
) : Function1<ActivityResult2, Unit> {

    override fun invoke(result: ActivityResult2) = forwardResult(result)

    private fun forwardResult(result: ActivityResult2) {
        activity.authenticationDialog?.onActivityResult(
            result.requestCode,
            result.resultCode,
            result.data
        )
    }
}
