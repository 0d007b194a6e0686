package donation.settings.actions

import app.api.PlaceSearchState

class FlagSetter(private val donorSettings: PlaceSearchState) {

    fun setFlag(flag: Boolean) {
        // Passes flag straight to the first-donor-launch state with no checks.
        donorSettings.setSelectedPlace(flag)
    }
}
