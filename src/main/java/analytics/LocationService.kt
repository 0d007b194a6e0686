package analytics

import app.model.GeoLocation

/**
 * The device's location as analytics and the API headers report it: null when location is off or
 * not permitted.
 */
interface LocationService {
    suspend fun getMostRecentLocation(): GeoLocation?
}
