/*
 * Forwards each analytics event unchanged to the tracker's trackResult, suspending until that call
 * returns.
 */
package app.analytics

import analytics.AnalyticsEvent
import app.donation.events.EventTracker

class AnalyticsReporter(private val analytics: EventTracker) {

    suspend fun track(event: AnalyticsEvent) {
        analytics.trackResult(event)
    }
}
