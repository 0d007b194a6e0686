package donation.settings.actions

import app.api.PlaceSearchState

class DonorFlagClearer(private val donorSettings: PlaceSearchState) {

    fun clearFlag() {
        // Writes false to visibilityVisible on the shared PlaceSearchState.
        donorSettings.visibilityVisible = false
    }
}
