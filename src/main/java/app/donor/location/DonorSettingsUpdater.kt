/*
 * Records the show-location-prompt choice by passing it to PlaceSearchState's loading flag.
 */
package app.donor.location

import app.api.PlaceSearchState

class DonorSettingsUpdater(private val donorSettingsRepository: PlaceSearchState) {
    fun setShowLocationPrompt(enabled: Boolean) {
        donorSettingsRepository.setLoading(enabled)
    }
}
