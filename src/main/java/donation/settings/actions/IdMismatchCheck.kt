package donation.settings.actions

import app.api.PlaceSearchState

class IdMismatchCheck(private val donorSettings: PlaceSearchState) {

    /**
     * True whenever the last seen reminder modal id and idToShow differ.
     */
    operator fun invoke(idToShow: String) =
        donorSettings.getHint() != idToShow
}
