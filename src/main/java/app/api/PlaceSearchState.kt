package app.api

import com.galdatia.android.domain.data.PlaceLocationSuggestion

/**
 * Query, selection and validity have getters; the view flags set below have none here.
 */
interface PlaceSearchState {
    fun getQuery(): String
    fun getSelectedPlace(): PlaceLocationSuggestion?
    fun isLoading(): Boolean
    fun getHint(): String

    fun isSearchEnabled(): Boolean
    fun isDirty(): Boolean
    fun isConfirmed(): Boolean
    fun hasResults(): Boolean
    fun isSelectionEnabled(): Boolean
    fun isValid(): Boolean

    fun setQuery(input: String)
    fun setLoading(active: Boolean)
    fun setSelectedPlace(place: PlaceLocationSuggestion)
    fun setEmpty(flag:Boolean)
    fun setVisible(flag:Boolean)
    fun setFocused(flag:Boolean)
    fun setExpanded(flag: Boolean)
    fun setError(flag: Boolean)
    fun setSearchEnabled(flag: Boolean)
    fun setErrorMessage(errorMsg : String)
    fun clear()
}
