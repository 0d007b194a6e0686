/*
 * Logs a donee-selected event whenever the favorite icon is tapped, then branches on the donee
 * type. A church opens an options dialog that gets the current home and favorite flags, and every
 * other type has its favorite flag flipped at once.
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

import analytics.AnalyticsEvent
import app.home.module.FavoriteIconState
import app.interactor.GetDoneeIsFavoriteAndIsHomeInteractor
import com.galdatia.android.domain.data.type.DoneeType

class DoneeTypeSelectHandler(
    private val activity: DoneeProfileActivity,
    private val profile: DoneeProfile,
    private val favoriteAndHome: GetDoneeIsFavoriteAndIsHomeInteractor.IsFavoriteAndIsHome,
) : (FavoriteIconState) -> Unit {
    override operator fun invoke(it: FavoriteIconState) {
        activity.postAnalyticsEvent(AnalyticsEvent.DoneeSelected(profile.id, profile.name))
        when (profile.type) {
            DoneeType.CHURCH -> {
                activity.showOptionsDialog(
                    profile,
                    favoriteAndHome.isHome,
                    favoriteAndHome.isFavorite,
                )
            }

            DoneeType.NON_PROFIT -> {
                // Sends the inverse of the stored flag, so a favorite donee is saved as not
                // favorite and the other way round.
                activity.updateDoneeProfileFavorite(
                    profile,
                    !favoriteAndHome.isFavorite
                )
            }

            else -> {
                activity.updateDoneeProfileFavorite(
                    profile,
                    !favoriteAndHome.isFavorite
                )
            }
        }
    }
}
