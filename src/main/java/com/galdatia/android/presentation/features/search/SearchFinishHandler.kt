/*
 * Navigates back, with a true result only when unauthenticated, then finishes the activity in both
 * cases.
 */
package com.galdatia.android.presentation.features.search

suspend fun SearchActivity.finishSearch(isAuthenticated: Boolean) {
    if (isAuthenticated) {
        searchNavigatorOf.navigateBack(this)
    } else {
        searchNavigatorOf.navigateBackWithResult(this, true)
    }
    finish()
}
