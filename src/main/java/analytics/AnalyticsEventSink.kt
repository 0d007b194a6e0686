package analytics

import app.model.GeoLocation

/**
 * The device's location as analytics and the API headers report it: null when location is off or
 * not permitted.
 */
interface AnalyticsEventSink {
    suspend fun getMostRecentLocation(): GeoLocation?
}
