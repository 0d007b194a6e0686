/*
 * Drives a location picker where the user types a place query and picks a suggestion or the
 * current-location entry. Each query change records the text, deselects current location, cancels
 * any pending lookup, then either shows only the current-location entry or fetches suggestions
 * near the device's most recent location. Picking a suggestion saves it and rebuilds the list,
 * except that picking current location without granted permission leads to a permission request or
 * a dialog flag instead. Permission checks read through locationPermissionService, which stays
 * null until refreshState supplies it.
 */
package com.galdatia.android.presentation.features.search.location

import K4.BindingVariables
import K4.LayoutIds
import analytics.LocationService
import coroutines.CoroutineDispatchers
import app.analytics.AnalyticsReporter
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galdatia.android.domain.data.PlaceLocationSuggestion
import com.galdatia.android.domain.data.permission.LocationPermissionType
import com.galdatia.android.domain.data.permission.PermissionState
import com.galdatia.android.presentation.base.mvvm.BaseViewModel
import donation.settings.actions.LocationSuggestionGetter
import donation.settings.actions.SuggestionSaver
import app.permission.service.LocationPermissionService
import logging.Logger
import app.service.PlacesApiService as GetLocationSuggestionsUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.OnItemBind

@Keep
class SearchLocationSelectorFragmentViewModel(
    val locationService: LocationService,
    val getLocationSuggestionsUseCase: GetLocationSuggestionsUseCase,
    val getSelectedSearchLocationUseCase: LocationSuggestionGetter,
    val setSelectedSearchLocationUseCase: SuggestionSaver,
    postAnalyticsEventUseCase: AnalyticsReporter,
    coroutineDispatchers: CoroutineDispatchers
) : BaseViewModel(postAnalyticsEventUseCase, coroutineDispatchers) {

    // Location Permissions
    var locationPermissionService: LocationPermissionService? = null
    /**
     * State seen by the previous updateCurrentLocationSelectionStatus call; null means no check
     * has run yet, so the first check never counts as a change to granted.
     */
    var lastPermissionState: PermissionState? = null

    // Location suggestions
    var lastLocationSuggestions: List<PlaceLocationSuggestion> = emptyList()
    /**
     * Replaced by copy on each selection change, so the list must be posted again before the UI
     * sees the new flag.
     */
    var currentLocation = PlaceLocationSuggestion(isCurrentLocation = true)
    /**
     * Cancelled on every query change so only the newest query's results are written back.
     */
    private var suggestionsJob: Job? = null

    val onSearchQueryChangedObserver: (String) -> Unit = { query -> onSearchQueryChanged(query) }

    /**
     * Starts empty so that updateLocationSuggestionsList adds no custom entry before any typing.
     */
    val locationQuery = MutableLiveData<String>().apply { value = "" }

    val locationSuggestionSelected = MutableLiveData<Boolean>()

    val showLocationPermissionDialog = MutableLiveData<Boolean>()

    private val _suggestions = MutableLiveData<List<PlaceLocationSuggestion>>()
    val suggestions: LiveData<List<PlaceLocationSuggestion>> = _suggestions

    // The first item is always the "current location" entry and uses its own layout
    val onItemBind: OnItemBind<PlaceLocationSuggestion> = OnItemBind { itemBinding, position, _ ->
        itemBinding.set(BindingVariables.suggestion, if (position == 0) LayoutIds.LIST_ITEM_LOCATION_CURRENT_LOCATION else LayoutIds.LIST_ITEM_LOCATION_SUGGESTION)
        // Every item layout gets this ViewModel under the viewModel variable.
        itemBinding.bindExtra(BindingVariables.viewModel, this)
    }

    private fun clearCurrentLocationSelection() {
        setCurrentLocationSelection(isSelected = false)
    }

    /**
     * The type argument is ignored; on GRANTED the current-location selection is retried, and
     * other results change nothing.
     */
    private fun onLocationPermissionResult(state: PermissionState, type: LocationPermissionType) {
        Logger.instance.log("on location permission result received: $state")
        if (state == PermissionState.GRANTED) {
            locationSuggestionSelected(PlaceLocationSuggestion(isCurrentLocation = true))
        }
    }

    private fun onSearchQueryChanged(text: String) {
        locationQuery.postValue(text)
        clearCurrentLocationSelection()
        suggestionsJob?.cancel()
        when {
            text.isEmpty() -> {
                _suggestions.postValue(listOf(currentLocation))
            }
            // A query whose trimmed length is one, such as " a ", neither fetches nor resets, so
            // the previous list stays shown.
            text.trim().length > 1 -> {
                suggestionsJob = viewModelScope.launch {
                    val location = locationService.getMostRecentLocation()
                    val result =
                        getLocationSuggestionsUseCase.getSearchLocationSuggestions(location, text)
                    // Throws if a newer query cancelled this job during the lookup, so stale
                    // results never overwrite lastLocationSuggestions.
                    ensureActive()
                    lastLocationSuggestions = result
                    updateLocationSuggestionsList()
                }
            }
        }
    }

    private fun requestLocationPermission() {
        val permissionState = locationPermissionService?.getPermissionState()

        // Earlier denials show a dialog rather than asking again; any other state, including null
        // when no service is set, goes to requestPermission.
        if (permissionState == PermissionState.DENIED_ONCE || permissionState == PermissionState.DENIED_PERMANENTLY) {
            showLocationPermissionDialog.postValue(true)
        } else {
            Logger.instance.log("will try to request location permission")
            locationPermissionService?.requestPermission(::onLocationPermissionResult)
        }
    }

    private fun setCurrentLocationSelection(isSelected: Boolean) {
        currentLocation = currentLocation.copy(isSelected = isSelected)
    }

    private fun updateCurrentLocationSelectionStatus() {
        val permissionState = locationPermissionService?.getPermissionState()
        // True only when an earlier check recorded a non-granted state, e.g. DENIED_ONCE followed
        // now by GRANTED.
        val permissionWasNotGranted = lastPermissionState != null && lastPermissionState != PermissionState.GRANTED
        lastPermissionState = permissionState

        if (permissionState == PermissionState.GRANTED) {
            // With permission granted: no saved suggestion gives true, a saved current location
            // gives true, and a saved place gives true only when permission has just become
            // granted.
            val isCurrentLocationSelected = getSelectedSearchLocationUseCase.getLocationSuggestion()?.let {
                it.isCurrentLocation || permissionWasNotGranted
            } ?: true
            setCurrentLocationSelection(isSelected = isCurrentLocationSelected)
            if (permissionWasNotGranted) {
                // Auto-selects current location once permission turns granted; lastPermissionState
                // is already GRANTED, so the nested call does not take this branch again.
                locationSuggestionSelected(PlaceLocationSuggestion(isCurrentLocation = true))
            }
        }
    }

    private fun updateLocationSuggestionsList() {
        // If no suggestions were fetched and the trimmed query is non-empty, a custom entry from
        // that query follows the current-location entry, e.g. query " Oslo " with no results gives
        // [current, custom "Oslo"].
        _suggestions.postValue(listOf(currentLocation) + lastLocationSuggestions.ifEmpty {
            val query = locationQuery.value?.trim() ?: ""
            if (query.isEmpty()) {
                return@ifEmpty emptyList()
            }
            listOf(
                PlaceLocationSuggestion(
                    customName = query,
                    isCustom = true,
                    originalQuery = query
                )
            )
        })
    }

    /**
     * Returns null when nothing is saved or the saved choice is current location; otherwise it
     * replays the saved name as a query, starting a fresh lookup.
     */
    fun loadLastLocationSuggestion(): String? {
        val locationSuggestion = getSelectedSearchLocationUseCase.getLocationSuggestion()
        if (locationSuggestion == null || locationSuggestion.isCurrentLocation) {
            return null
        }
        val suggestionTagName = locationSuggestion.displayFilterName
        onSearchQueryChanged(suggestionTagName)
        return suggestionTagName
    }

    fun locationSuggestionSelected(locationSuggestion: PlaceLocationSuggestion) {

        val permissionState = locationPermissionService?.getPermissionState()

        // This path saves nothing; the choice is only saved after permission is granted.
        if (locationSuggestion.isCurrentLocation && permissionState != PermissionState.GRANTED) {
            requestLocationPermission()
        } else {
            setSelectedSearchLocationUseCase.saveSuggestion(locationSuggestion)
            updateCurrentLocationSelectionStatus()
            updateLocationSuggestionsList()
            locationSuggestionSelected.postValue(true)
        }
    }

    /**
     * Must run before permission-dependent flows work, since it supplies the service that every
     * permission check reads.
     */
    fun refreshState(locationPermissionService: LocationPermissionService) {
        this.locationPermissionService = locationPermissionService
        updateCurrentLocationSelectionStatus()
        updateLocationSuggestionsList()
    }
}
