/*
 * Reacts to each change of the search text by updating the search screen and, for some inputs,
 * submitting a search request. The work runs in a coroutine launched on the scope from
 * locationServiceOf and reads the current location once per change. Empty text, one or two
 * characters, and three or more take separate branches, each split on whether getNetworkType
 * reports NONE. Requests go through searchStateOf(...).searchAction, choosing a nearby,
 * nearby-text or text-only request by whether a location is known.
 */
package com.galdatia.android.presentation.features.search

import com.galdatia.android.R
import app.ui2.CardDisplayUtils
import kotlinx.coroutines.launch
import app.donation.model.NetworkStatus
import app.search.SearchRepository
import app.ui.gone
import app.ui.visible

class SearchQueryListener(private val activity: SearchActivity) : (String) -> Unit {
  override fun invoke(query: String) {
    onQueryChanged(query)
  }

  private fun onQueryChanged(query: String) {
    // Each change starts its own coroutine, and nothing here cancels the one started for the
    // previous text.
    SearchActivity.locationServiceOf(this.activity).launch {
      location@ run {
        SearchActivity.searchResultRecyclerViewOf(this@SearchQueryListener.activity).bindResultClickListener()
        // A null location selects the text-only request below, or skips the nearby request when
        // the text is empty.
        val geoLocation = SearchActivity.locationSourceOf(this@SearchQueryListener.activity).currentLocation()
        if (query.isNotEmpty()) {
          val length = query.length
          // One or two characters only update the views; a search is sent from three characters on
          if (1 <= length && length < 3) {
            // With status NONE the container is hidden, and the screen is reset to an empty result
            // set only when the list holds no items.
            if (CardDisplayUtils.getNetworkType(this@SearchQueryListener.activity) == NetworkStatus.NONE) {
              gone(SearchActivity.searchResultsContainerOf(this@SearchQueryListener.activity))
              if (SearchActivity.searchResultRecyclerViewOf(this@SearchQueryListener.activity).itemCount == 0) {
                SearchActivity.resetSearchViews(this@SearchQueryListener.activity)
                SearchActivity.searchViewModelOf(this@SearchQueryListener.activity).prepareSearch()
                SearchActivity.resultsFlowOf(this@SearchQueryListener.activity).h(emptyList())
                SearchActivity.refreshSearchViews(this@SearchQueryListener.activity)
              }
            } else {
              // Otherwise the error view is hidden and the container shown, leaving the list's
              // items as they are.
              gone(SearchActivity.searchErrorViewOf(this@SearchQueryListener.activity))
              visible(SearchActivity.searchResultsContainerOf(this@SearchQueryListener.activity))
            }
          } else if (query.length >= 3) {
            // A second coroutine is launched for this branch; for example "cafe" (length 4)
            // reaches here, while "ca" stays in the branch above.
            SearchActivity.locationServiceOf(this@SearchQueryListener.activity).launch {
              if (CardDisplayUtils.getNetworkType(this@SearchQueryListener.activity) == NetworkStatus.NONE) {
                gone(SearchActivity.searchResultsContainerOf(this@SearchQueryListener.activity))
                val searchState = SearchActivity.searchStateOf(this@SearchQueryListener.activity)
                searchState.searchAction(
                    if (geoLocation == null) {
                      SearchRepository.SearchRequest.TextOnlySearch(
                          query = SearchActivity.searchQueryOf(this@SearchQueryListener.activity, query),
                          analytics = SearchActivity.locationInfoOf(this@SearchQueryListener.activity),
                      )
                    } else {
                      SearchRepository.SearchRequest.NearbyTextSearch(
                          query = SearchActivity.searchQueryOf(this@SearchQueryListener.activity, query),
                          lat = geoLocation.latitude,
                          lng = geoLocation.longitude,
                          analyticsInfo = SearchActivity.locationInfoOf(this@SearchQueryListener.activity)
                      )
                    }
                )
              } else {
                // When the status is not NONE the list is emptied and shown with no request sent.
                SearchActivity.searchResultRecyclerViewOf(this@SearchQueryListener.activity).setItems(emptyList())
                gone(SearchActivity.searchErrorViewOf(this@SearchQueryListener.activity))
                visible(SearchActivity.searchResultsContainerOf(this@SearchQueryListener.activity))
              }
            }
          }
        } else if (CardDisplayUtils.getNetworkType(this@SearchQueryListener.activity) != NetworkStatus.NONE) {
          // Empty text with a status other than NONE hides the search button and shows an empty
          // list.
          gone(SearchActivity.searchButtonOf(this@SearchQueryListener.activity))
          SearchActivity.searchResultRecyclerViewOf(this@SearchQueryListener.activity).setItems(emptyList())
          gone(SearchActivity.searchErrorViewOf(this@SearchQueryListener.activity))
          visible(SearchActivity.searchResultsContainerOf(this@SearchQueryListener.activity))
        } else {
          gone(SearchActivity.searchResultsContainerOf(this@SearchQueryListener.activity))
          // With an empty query, nearby results are requested when the location is known
          if (geoLocation != null) {
            // The button gets the hint text and becomes visible only when the search experiment is
            // enabled.
            if (SearchActivity.isSearchExperimentEnabled(this@SearchQueryListener.activity)) {
              SearchActivity.searchButtonOf(this@SearchQueryListener.activity)
                  .setText(R.string.search_hint)
              visible(SearchActivity.searchButtonOf(this@SearchQueryListener.activity))
            }
            val searchState = SearchActivity.searchStateOf(this@SearchQueryListener.activity)
            searchState.searchAction(
                SearchRepository.SearchRequest.NearbySearch(
                    query = SearchActivity.defaultSearchQuery(this@SearchQueryListener.activity),
                    lat = geoLocation.latitude,
                    lng = geoLocation.longitude,
                    analyticsInfo = SearchActivity.locationInfoOf(this@SearchQueryListener.activity)
                )
            )
          } else {
            // Without a location nothing is requested; the button and container are hidden, and
            // both the results flow and the list are cleared before the views are refreshed.
            gone(SearchActivity.searchButtonOf(this@SearchQueryListener.activity))
            gone(SearchActivity.searchResultsContainerOf(this@SearchQueryListener.activity))
            SearchActivity.resetSearchViews(this@SearchQueryListener.activity)
            SearchActivity.searchViewModelOf(this@SearchQueryListener.activity).prepareSearch()
            SearchActivity.resultsFlowOf(this@SearchQueryListener.activity).h(emptyList())
            SearchActivity.searchResultRecyclerViewOf(this@SearchQueryListener.activity).setItems(emptyList())
            SearchActivity.refreshSearchViews(this@SearchQueryListener.activity)
          }
        }
      }
    }
  }
}
