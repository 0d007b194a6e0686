/*
 * Applies a finished favorite change to the screen: it derives the donee's favorite flag from the
 * returned list, redraws the profile with it, then shows a dialog titled as added or removed.
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

import com.galdatia.android.domain.data.FavoriteDonee
import app.dialogs.ButtonSheetDialog
import resources.StringResources

internal class FavoriteToggleUpdateCoroutine(
  private val activity: DoneeProfileActivity,
  private val donee: DoneeProfile,
  private val isFavorite: Boolean
) {
  suspend operator fun invoke(favorites: List<FavoriteDonee>) {
    // The flag follows the returned list by id match, not the requested isFavorite; an empty list
    // gives false.
    val isDoneeInFavorites = favorites.any { it.id == donee.id }
    // The cast throws ClassCastException for any DoneeProfile that is not a
    // YellowPagesOrganization.
    val updatedDonee = (donee as DoneeProfile.YellowPagesOrganization).copy(isFavorite = isDoneeInFavorites)
    activity.setUIForSelectedDonee(updatedDonee, activity.envelopeNameProvider)
    ButtonSheetDialog(
      activity,
      titleRes = if (isFavorite) StringResources.favoriteAddedMessage else StringResources.favoriteRemovedMessage
    ).show()
  }
}
