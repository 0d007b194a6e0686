/*
 * Logs the incomplete-profile event, then opens the add-card screen and passes two fixed strings
 * exactly as written.
 */
package com.galdatia.android.presentation.features.home.giving_summary

import analytics.AnalyticsEvent

class ShowIncompleteProfileAction(val activityInstance: GivingSummaryActivity) : Function0<Unit> {
  override operator fun invoke(): Unit {
    activityInstance.postAnalyticsEvent(AnalyticsEvent.ShowIncompleteProfile)
    activityInstance.getNavigator().showAddCard(activityInstance, "extra_donor_name", "extra_incomplete_profile")
    return Unit
  }
}
