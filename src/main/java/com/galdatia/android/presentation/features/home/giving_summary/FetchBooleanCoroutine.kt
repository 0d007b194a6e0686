/*
 * Suspends while the activity's interactor checks authentication, then returns its Result
 * unchanged, whether success or failure.
 */
package com.galdatia.android.presentation.features.home.giving_summary

import app.result.Result

class FetchBooleanCoroutine(val activityInstance: GivingSummaryActivity) : suspend () -> Result<Boolean> {
  override suspend operator fun invoke(): Result<Boolean> = activityInstance.getIsAuthenticatedInteractor().isAuthenticated()
}
