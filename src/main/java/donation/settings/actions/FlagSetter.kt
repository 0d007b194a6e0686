package donation.settings.actions

import app.api.PlaceSearchState

class FlagSetter(private val donorSettings: PlaceSearchState) {

    fun setFlag(flag: Boolean) {
        // Passes flag straight to searchEnabled with no checks.
        donorSettings.searchEnabled = flag
    }
}
