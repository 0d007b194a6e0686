/*
 * Branches on a boolean: true opens checkout and closes this activity, and false opens help and
 * waits for a result.
 */
package com.galdatia.android.presentation.features.home.giving_summary

class SessionResultCoroutine(val activityInstance: GivingSummaryActivity) : suspend (Boolean) -> Unit {
  override suspend operator fun invoke(boolean: Boolean): Unit {
    if (boolean) {
      activityInstance.getNavigator().showCheckout(activityInstance)
      activityInstance.finish()
    } else {
      // The listener is registered before navigating, so a later OK result shows the card list and
      // finishes the activity.
      activityInstance.addActivityResultListener(ActivityResultHandler(activityInstance))
      activityInstance.getNavigator().showHelp(activityInstance)
    }
    return Unit
  }
}
