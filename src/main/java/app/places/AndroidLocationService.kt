/*
 * Returns the device's location as a GeoLocation, or null when location is switched off or the app
 * lacks location permission. It first asks the fused provider for its cached last location. Only
 * if that yields nothing or throws does it request a fresh fix at balanced-power accuracy.
 * Failures of either call are logged instead of thrown.
 */
package app.places

import analytics.LocationService
import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import app.model.GeoLocation
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.tasks.await
import logging.Logger
import permissions.LocationPermissions

class AndroidLocationService(
    private val locationProviderClient: FusedLocationProviderClient,
    private val locationManager: LocationManager,
    private val context: Context
) : LocationService {

    /**
     * The lint check is suppressed because the permission is checked by hand at the start of the
     * method.
     */
    @SuppressLint("MissingPermission")
    override suspend fun getMostRecentLocation(): GeoLocation? {
        if (!LocationManagerCompat.isLocationEnabled(locationManager) ||
            !LocationPermissions.hasLocationPermission(context)
        ) {
            return null
        }
        val cts = CancellationTokenSource()
        return (
            try {
                locationProviderClient.lastLocation.await(cts)
            } catch (e: Exception) {
                Logger.log("Failed to get last known location: ${e.message}")
                null
            }
            )?.let {
                GeoLocation(it.latitude, it.longitude)
            }
            ?: GeoLocation.fromLocation(
                try {
                    locationProviderClient.getCurrentLocation(
                        Priority.PRIORITY_BALANCED_POWER_ACCURACY, cts.token
                    ).await()
                } catch (e: Exception) {
                    Logger.log("Failed to get current location: ${e.message}")
                    null
                }
            )
    }
}
