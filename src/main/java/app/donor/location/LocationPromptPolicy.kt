/*
 * Decides whether to show the location prompt from donor load state, location permission and the
 * flag that DonorSettingsUpdater writes through setLoading.
 */
package app.donor.location

import app.api.DonorRepository
import app.api.PlaceSearchState
import app.permission.service.LocationPermissionService
import com.galdatia.android.domain.data.permission.PermissionState

class LocationPromptPolicy(
    private val donorRepository: DonorRepository,
    private val donorSettingsRepository: PlaceSearchState,
    private val locationPermissionService: LocationPermissionService,
) {
    fun shouldShowLocationPrompt(): Boolean {
        // All three must hold: donor not loaded, permission DENIED, and isLoading true.
        return (!donorRepository.isDonorLoaded()
                && locationPermissionService.getPermissionState() == PermissionState.DENIED
                && donorSettingsRepository.isLoading())
    }
}
