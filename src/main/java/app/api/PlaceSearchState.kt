/*
 * Holds the state of a place search: the query text, the chosen PlaceLocationSuggestion, a hint
 * and several Boolean states. These are read through getters and written through setters, with
 * clear alongside.
 */
package app.api

import com.galdatia.android.domain.data.PlaceLocationSuggestion

/**
 * Getter/setter pairs of the donor settings, one pair per stored field.
 */
interface PlaceSearchState {
    fun getQuery(): String?
    fun getSelectedPlace(): PlaceLocationSuggestion?
    fun isLoading(): Boolean
    fun getHint(): String?

    fun isDirty(): Boolean
    fun isFocused(): Boolean
    fun isConfirmed(): Boolean
    fun hasResults(): Boolean
    fun isSelectionEnabled(): Boolean
    fun isValid(): Boolean

    fun setQuery(newQuery: String?)
    fun setLoading(isDirty: Boolean)
    fun setSelectedPlace(location: PlaceLocationSuggestion?)
    fun setSelectedPlace(isLoading: Boolean)
    fun setEmpty(canSelect: Boolean)
    fun setVisible(isValid: Boolean)
    fun setFocused(isFocused: Boolean)
    fun setError(hasResults: Boolean)
    fun setValid(isAvailable: Boolean)
    /**
     * Takes a String id, while getHint returns a nullable String.
     */
    fun setHint(id: String)
    fun clear()
}
