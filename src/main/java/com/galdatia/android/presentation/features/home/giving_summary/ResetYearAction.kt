/*
 * Hides the view model's loading state; SelectYearAction passes it as the completion callback.
 */
package com.galdatia.android.presentation.features.home.giving_summary

class ResetYearAction(val activityInstance: GivingSummaryActivity) : Function0<Unit> {
  override operator fun invoke(): Unit {
    activityInstance.getViewModel().hideLoading()
    return Unit
  }
}
