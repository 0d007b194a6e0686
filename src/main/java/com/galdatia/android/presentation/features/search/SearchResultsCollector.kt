package com.galdatia.android.presentation.features.search

import com.galdatia.android.interactor.model.SearchResult
import com.galdatia.android.presentation.features.search.view.SearchResultsMapView
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import resources.StringIds
import app.ui.gone
import app.ui.visible

/**
 * Consumes every list until the channel closes; each emission fully replaces the previous results
 * on screen.
 */
suspend fun ReceiveChannel<List<SearchResult>>.collectSearchResults(activity: SearchActivity) {
    consumeEach { results ->
        activity.loadingView.gone()
        if (results.isNotEmpty()) {
            val currentSearchText = activity.searchBarOf.currentTextInput
            // The title changes only with typed text or in default state; otherwise the button is
            // left as it was.
            if (currentSearchText.isNullOrEmpty().not()) {
                activity.searchButtonOf.setText(StringIds.searchResultsTitle)
                activity.searchButtonOf.visible()
            } else if (activity.shouldShowDefaultState()) {
                activity.searchButtonOf.setText(StringIds.defaultResultsTitle)
                activity.searchButtonOf.visible()
            }
            activity.searchEmptyStateViewOf.hide()
        } else {
            activity.searchEmptyStateViewOf.show()
        }
        // An empty list is still set, which clears any earlier items.
        activity.searchResultRecyclerViewOf.setItems(results)
        activity.searchResultsMapViewOf.setOnPinClickListener(
            SearchPinClickListener(
                results,
                activity
            )
        )
        // A pin's id is its index in this same list, so the click listener must receive this exact
        // list.
        val pins = results.mapIndexed { index, searchResult ->
            SearchResultsMapView.Pin(
                index.toString(),
                searchResult.latitude,
                searchResult.longitude,
                if (searchResult.isRegistered) {
                    SearchResultsMapView.Pin.PinType.REGISTERED
                } else {
                    SearchResultsMapView.Pin.PinType.NOT_REGISTERED
                }
            )
        }
        activity.mapPinsChannelOf.send(pins)
    }
}
