/*
 * Logs the chosen year, then starts the year's summary request, with ResetYearAction as the
 * completion callback and ShowMessageCoroutine as the success callback.
 */
package com.galdatia.android.presentation.features.home.giving_summary

import analytics.AnalyticsEvent

class SelectYearAction(val activityInstance: GivingSummaryActivity, val year: Int) : Function0<Unit> {
  override operator fun invoke(): Unit {
    activityInstance.postAnalyticsEvent(AnalyticsEvent.SelectYear(year))
    activityInstance.startInteractionRequest(SelectYearCoroutine(activityInstance, year), onComplete = ResetYearAction(activityInstance), onSuccess = ShowMessageCoroutine(activityInstance))
    return Unit
  }
}
