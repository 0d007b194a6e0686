/*
 * Reacts to a returned activity result: only result code -1 opens the card list and then closes
 * the giving summary activity, and any other code is ignored.
 */
package com.galdatia.android.presentation.features.home.giving_summary

import app.activityresult.ActivityResult

class ActivityResultHandler(val activityInstance: GivingSummaryActivity) : Function1<ActivityResult, Unit> {
  override operator fun invoke(activityResult: ActivityResult): Unit {
    // -1 is Activity.RESULT_OK
    if (activityResult.resultCode == -1) {
      activityInstance.getNavigator().showCardList(activityInstance)
      activityInstance.finish()
    }
    return Unit
  }
}
