package donation.settings.actions

import app.api.PlaceSearchState

class IdMismatchCheck(private val donorSettings: PlaceSearchState) {

    /**
     * True whenever the stored hint and idToShow differ.
     */
    fun isIdDifferent(idToShow: String) =
        donorSettings.hint != idToShow
}
