/*
 * Saves the given search result as the home donee through the activity's interactor and returns
 * that call's Result, which carries a string.
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

import app.result.Result
import com.galdatia.android.interactor.model.SearchResult

class HomeToggleSaveSuspend(
    private val activity: DoneeProfileActivity,
    private val result: SearchResult,
) {
    suspend fun invoke(): Result<String> = activity.favoriteAndHomeInteractor.setDoneeResultAsHome(result)
}
