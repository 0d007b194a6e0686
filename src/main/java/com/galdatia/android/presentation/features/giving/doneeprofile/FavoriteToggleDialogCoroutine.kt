/*
 * Shows a dialog after a favorite change, titled as added or removed according to the isFavorite
 * value given at construction rather than the favorites list passed in.
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

import com.galdatia.android.domain.data.FavoriteDonee
import app.dialogs.ButtonSheetDialog
import resources.StringResources

internal class FavoriteToggleDialogCoroutine(
  private val activity: DoneeProfileActivity,
  private val isFavorite: Boolean,
  private val donee: DoneeProfile
) {
  suspend operator fun invoke(favorites: List<FavoriteDonee>) {
    ButtonSheetDialog(
      activity,
      titleRes = if (isFavorite) StringResources.favoriteAddedMessage else StringResources.favoriteRemovedMessage,
      onButtonClick = { activity.loadHomeAndFavoriteToggles(donee) }
    ).show()
  }
}
