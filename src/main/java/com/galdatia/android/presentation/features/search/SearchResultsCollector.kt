/*
 * Consumes each list of search results from the channel and redraws the search screen for it:
 * hides loading, toggles the title button and empty state, replaces the list and pin click
 * listener, and sends map pins to the activity's results flow. Suspends until the channel closes,
 * handling lists one at a time.
 */
package com.galdatia.android.presentation.features.search

import com.galdatia.android.interactor.model.SearchResult
import com.galdatia.android.presentation.features.search.view.SearchResultsMapView
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import resources.StringIds
import app.ui.gone
import app.ui.visible

suspend fun ReceiveChannel<List<SearchResult>>.collectSearchResults(activity: SearchActivity) {
    consumeEach { results ->
        activity.loadingView.gone()
        if (results.isNotEmpty()) {
            val currentSearchText = activity.searchBar.currentTextInput
            if (currentSearchText.isNullOrEmpty().not()) {
                activity.searchButton.setText(StringIds.searchResultsTitle)
                activity.searchButton.visible()
            } else if (activity.hasSearchResults) {
                activity.searchButton.setText(StringIds.defaultResultsTitle)
                activity.searchButton.visible()
            }
            activity.searchEmptyStateView.gone()
        } else {
            activity.searchEmptyStateView.visible()
        }
        activity.searchResultRecyclerView.setItems(results)
        activity.searchResultsMapView.onPinClickListener =
            SearchPinClickListener(
                results,
                activity
            )
        // Pin ids are each result's position as text, e.g. the third result gets "2".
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
        activity.resultsFlow.send(pins)
    }
}
