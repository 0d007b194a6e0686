package donation.settings.actions

import app.api.PlaceSearchState

class DonorFlagClearer(private val donorSettings: PlaceSearchState) {

    fun clearFlag() {
        // Writes false to the signed-in-recently flag on the shared PlaceSearchState.
        donorSettings.setEmpty(false)
    }
}
