/*
 * Gates an action on login: an authenticated user gets callback(true) at once, otherwise an
 * ImageConfirmDialog offers to log in, and declining calls callback(false).
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

import android.app.Activity
import app.dialogs.ImageConfirmDialog
import resources.StringResources

internal class LoginCheckCoroutine(
  private val callback: (Boolean) -> Unit,
  private val activity: DoneeProfileActivity
) {
  suspend operator fun invoke(isAuthenticated: Boolean) {
    if (isAuthenticated) {
      callback(true)
    } else {
      ImageConfirmDialog(
        activity,
        StringResources.loginPromptTitle,
        StringResources.loginPromptMessage,
        StringResources.loginPromptButton
      ) { shouldLogin ->
        if (shouldLogin) {
          // The result listener is registered before showHelp opens the next screen; only a
          // RESULT_OK result code reports success, any other code reports false.
          activity.addActivityResultListener { result ->
            callback(result.resultCode == Activity.RESULT_OK)
          }
          activity.navigationManager.showHelp(activity)
        } else {
          callback(false)
        }
      }.show()
    }
  }
}
