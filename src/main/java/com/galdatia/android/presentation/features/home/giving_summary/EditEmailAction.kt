/*
 * Forwards a no-argument callback to the activity's edit-email handler.
 */
package com.galdatia.android.presentation.features.home.giving_summary

class EditEmailAction(val activityInstance: GivingSummaryActivity) : Function0<Unit> {
  override operator fun invoke(): Unit {
    activityInstance.onEditEmailClicked()
    return Unit
  }
}
