package com.galdatia.android.presentation.features.search

import search.SearchContract.Request.Nearby
import search.SearchContract.Request.Query
import search.SearchContract.Request.QueryNearby

suspend fun SearchActivity.sendSearchRequest() {
    val location = analyticsEventSinkOf.getCurrentLocation()
    val currentSearchText = searchBarOf.currentTextInput
    // Typed text takes precedence over location; with neither, nothing is built or sent.
    if (!currentSearchText.isNullOrEmpty()) {
        // Requests for typed text are built and sent here
        searchChannel.getSearchAction().invoke(if (location != null) {
            QueryNearby(
                searchQueryOf(currentSearchText),
                location.latitude,
                location.longitude,
                sourceTypeOf
            )
        } else {
            Query(searchQueryOf(currentSearchText), sourceTypeOf)
        })
    } else if (location != null) {
        // With no typed text, a nearby request with the default query is sent.
        searchChannel.getSearchAction()
            .invoke(
                Nearby(
                    searchQueryOf(),
                    location.latitude,
                    location.longitude,
                    sourceTypeOf
                )
            )
    }
}
