/*
 * Asks the interactor whether the user is authenticated, as a Result.
 */
package com.galdatia.android.presentation.features.search

import app.result.Result

suspend fun SearchActivity.loadAuthenticationState(): Result<Boolean> {
    return getIsAuthenticatedInteractor.isAuthenticated()
}
