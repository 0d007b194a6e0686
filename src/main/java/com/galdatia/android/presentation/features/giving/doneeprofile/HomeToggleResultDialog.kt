/*
 * After a home toggle, redraws the profile with its home flag inverted and then shows a
 * ButtonSheetDialog with the matching message.
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

import app.dialogs.ButtonSheetDialog
import app.resources.Strings

class HomeToggleResultDialog(
    private val activity: DoneeProfileActivity,
    private val profile: DoneeProfile,
    private val isHomeSet: Boolean,
) {
    suspend fun invoke(homeYellowPagesId: String) {
        // The cast requires a YellowPagesOrganization, and any other profile throws here. A
        // profile whose isHome is false is redrawn as home.
        val updatedProfile = (profile as DoneeProfile.YellowPagesOrganization).copy(isHome = !profile.isHome)
        activity.setUIForSelectedDonee(updatedProfile, activity.envelopeNameProvider)

        // The message follows the isHomeSet flag passed in, not the flag on the copied profile.
        val buttonSheetDialogMessage = if (isHomeSet) {
            Strings.homeSetMessage
        } else {
            Strings.homeRemovedMessage
        }
        ButtonSheetDialog(activity, titleRes = buttonSheetDialogMessage).show()
    }
}
