package donation.settings.actions

import app.api.PlaceSearchState

class DonorIdRemover(private val donorSettings: PlaceSearchState) {

    fun removeDonorId(id: String) {
        // Writes id into query, overwriting the previous value.
        donorSettings.query = id
    }
}
