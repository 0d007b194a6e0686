/*
 * Wraps one search result and the activity as a no-argument click handler; invoking it opens a
 * merchant screen through the activity's navigator, by id for registered merchants or by name,
 * city and state otherwise.
 */
package com.galdatia.android.presentation.features.search

import com.galdatia.android.interactor.model.SearchResult

class SearchResultClickAction(
    private val result: SearchResult,
    private val activity: SearchActivity
) : () -> Unit {
    override fun invoke() {
        with(activity) {
            // An id of "0" marks a merchant that is not registered
            if (result.id != "0") {
                searchNavigatorOf.openRegisteredMerchant(
                    this,
                    result.id
                )
            } else {
                searchNavigatorOf.openUnregisteredMerchant(
                    result.name,
                    result.city,
                    result.state,
                    this
                )
            }
        }
    }
}
