/*
 * Adds a whole search result to the favorites through the activity's favorite-and-home interactor
 * and returns the interactor's Result with the favorites list, leaving any UI update to the
 * caller.
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

import com.galdatia.android.domain.data.FavoriteDonee
import com.galdatia.android.interactor.model.SearchResult
import app.result.Result

internal class FavoriteToggleResultCoroutine(
  private val activity: DoneeProfileActivity,
  private val result: SearchResult
) {
  suspend operator fun invoke(): Result<List<FavoriteDonee>> {
    return activity.favoriteAndHomeInteractor.addSearchResultToFavorites(result)
  }
}
