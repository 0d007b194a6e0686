/*
 * Sends a home change through the activity's favorite-and-home interactor: with isHome it sets
 * this donee's id as the true home, otherwise it calls removeTrueHome with no donee id, returning
 * the interactor's Result of a string.
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

import app.interactor.FavoriteAndHomeDoneeInteractor
import app.result.Result

internal class HomeToggleRequestCoroutine(
  private val isHome: Boolean,
  private val activity: DoneeProfileActivity,
  private val donee: DoneeProfile
) {
  suspend operator fun invoke(): Result<String> {
    val favoritesAndHomeDonee: FavoriteAndHomeDoneeInteractor = activity.favoriteAndHomeInteractor
    return if (isHome) {
      favoritesAndHomeDonee.setTrueHome(donee.id)
    } else {
      favoritesAndHomeDonee.removeTrueHome()
    }
  }
}
