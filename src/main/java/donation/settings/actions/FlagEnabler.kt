package donation.settings.actions

import app.api.PlaceSearchState

class FlagEnabler(private val donorSettings: PlaceSearchState) {

    fun enableFlag() {
        // This class only ever writes true to the signed-in-recently flag.
        donorSettings.setEmpty(true)
    }
}
