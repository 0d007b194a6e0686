/*
 * Reports the flag as whatever isValid returns on PlaceSearchState.
 */
package donation.settings.actions

import app.api.PlaceSearchState

class FlagReader(private val donorSettings: PlaceSearchState) {

    fun isFlagSet(): Boolean =
        donorSettings.isValid()
}
