/*
 * Reads the selected place from PlaceSearchState as a nullable PlaceLocationSuggestion, with no
 * extra steps.
 */
package donation.settings.actions

import app.api.PlaceSearchState
import com.galdatia.android.domain.data.PlaceLocationSuggestion

class LocationSuggestionGetter(private val donorSettings: PlaceSearchState) {

    fun getLocationSuggestion(): PlaceLocationSuggestion? =
        donorSettings.getSelectedPlace()
}
