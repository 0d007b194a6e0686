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
      phrase = if (isFavorite) StringResources.favoriteAddedMessage else StringResources.favoriteRemovedMessage,
      callback = { loadHomeAndFavoriteToggles(activity, donee) },
      activity = activity
    ).show()
  }
}
