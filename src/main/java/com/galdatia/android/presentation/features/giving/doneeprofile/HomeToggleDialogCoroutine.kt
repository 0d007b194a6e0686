/*
 * Shows a dialog after a home change, titled as home set or home removed according to isHome; the
 * message argument is not read, and pressing the button makes the activity reload the donee's home
 * and favorite toggles.
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

import app.dialogs.ButtonSheetDialog
import resources.StringResources

internal class HomeToggleDialogCoroutine(
  private val activity: DoneeProfileActivity,
  private val isHome: Boolean,
  private val donee: DoneeProfile
) {
  suspend operator fun invoke(message: String) {
    ButtonSheetDialog(
      activity,
      titleRes = if (isHome) StringResources.homeSetMessage else StringResources.homeRemovedMessage,
      onButtonClick = { activity.loadHomeAndFavoriteToggles(donee) }
    ).show()
  }
}
