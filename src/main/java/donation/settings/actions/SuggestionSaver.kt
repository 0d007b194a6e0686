/*
 * Stores a suggestion, or null, as the selected place on the shared PlaceSearchState.
 */
package donation.settings.actions

import app.api.PlaceSearchState
import com.galdatia.android.domain.data.PlaceLocationSuggestion

class SuggestionSaver(private val donorSettings: PlaceSearchState) {

    fun saveSuggestion(suggestion: PlaceLocationSuggestion?) {
        donorSettings.setSelectedPlace(suggestion)
    }
}
