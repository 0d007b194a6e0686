/*
 * Turns loading on, then requests the annual summary email for the year; this class never hides
 * loading, because ResetYearAction does that.
 */
package com.galdatia.android.presentation.features.home.giving_summary

import app.result.Result

class SelectYearCoroutine(val activityInstance: GivingSummaryActivity, val year: Int) : suspend () -> Result<String> {
  override suspend operator fun invoke(): Result<String> {
    activityInstance.getViewModel().showLoading()
    return activityInstance.getPostSendHistoryExportEmailInteractor().sendAnnualSummaryEmailRequest(year)
  }
}
