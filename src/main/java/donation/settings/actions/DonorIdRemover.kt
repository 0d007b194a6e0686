package donation.settings.actions

import app.api.PlaceSearchState

class DonorIdRemover(private val donorSettings: PlaceSearchState) {

    fun removeDonorId(id: String) {
        // Writes id as the last seen reminder modal id, overwriting the previous value.
        donorSettings.setHint(id)
    }
}
