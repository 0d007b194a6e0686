/*
 * Sends a favorite change for one donee through the activity's favorite-and-home interactor,
 * adding the donee's id when isFavorite is true and removing it otherwise, and returns the
 * interactor's Result holding the favorites list unchanged.
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

import com.galdatia.android.domain.data.FavoriteDonee
import app.result.Result

internal class FavoriteToggleRequestCoroutine(
  private val isFavorite: Boolean,
  private val activity: DoneeProfileActivity,
  private val donee: DoneeProfile
) {
  suspend operator fun invoke(): Result<List<FavoriteDonee>> {
    val favoritesAndHomeDonee = activity.favoriteAndHomeInteractor
    return if (isFavorite) {
      favoritesAndHomeDonee.addFavorite(donee.id)
    } else {
      favoritesAndHomeDonee.removeFavorite(donee.id)
    }
  }
}
