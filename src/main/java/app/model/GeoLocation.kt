/*
 * Keeps a latitude and longitude pair, built from an Android Location when one is available.
 */
package app.model

import android.location.Location

data class GeoLocation(
        val latitude: Double,
        val longitude: Double) {

    override fun toString(): String = "Location(latitude=$latitude, longitude=$longitude)"

    companion object {
        /**
         * A null Location yields null rather than a zero-coordinate point.
         */
        fun fromLocation(location: Location?) : GeoLocation? {
            return if (location == null) {
                null
            } else {
                GeoLocation(location.latitude, location.longitude)
            }
        }
    }
}
