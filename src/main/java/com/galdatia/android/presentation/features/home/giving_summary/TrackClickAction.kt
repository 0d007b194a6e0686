/*
 * Logs that notifications were opened, then navigates to the notifications screen; the event is
 * posted before navigation begins.
 */
package com.galdatia.android.presentation.features.home.giving_summary

import analytics.AnalyticsEvent

class TrackClickAction(val activityInstance: GivingSummaryActivity) : Function0<Unit> {
  override operator fun invoke(): Unit {
    activityInstance.postAnalyticsEvent(AnalyticsEvent.NotificationsOpened)
    activityInstance.getNavigator().showNotifications(activityInstance)
    return Unit
  }
}
