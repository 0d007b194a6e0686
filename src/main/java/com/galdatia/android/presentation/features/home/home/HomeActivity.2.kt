/*
 * Groups type tokens and small click callbacks under HomeActivity. Each public nested class
 * extends Kodein's TypeReference with a fixed type argument, so that type is kept in the class's
 * supertype and can be read at runtime, for example to look up a binding of StateWrapper or
 * HomeService. The private nested classes are function objects that hold a HomeActivity and, when
 * invoked, forward to one of its methods, so they can be passed wherever a plain Kotlin function
 * type is expected.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.galdatia.android.presentation.features.home.home

import org.kodein.type.TypeReference
import donation.settings.actions.IdMismatchCheck
import app.analytics.ReferralTracker
import com.galdatia.android.domain.data.FavoriteDonee
import homedata.HomeBannerDataSource
import homedata.HomeService
import homedata.StateWrapper
import app.interactor.FavoriteAndHomeDoneeInteractor
import app.interactor.GetDoneeInteractor
import app.interactor.ShareUrlInteractor
import app.donor.settings.AccountFlagReader
import app.donor.settings.BannerVisibilityReader
import app.donor.settings.DonorFlagSetter
import app.donor.settings.DonorStateReader
import app.donor.settings.DonorTokenReader
import app.donor.settings.HomeBannerDismissedSetter
import app.donor.settings.HomeBannerSync
import app.donor.settings.LatestHomeBannerTypeSetter
import app.donor.settings.ReadyToDismissSetter
import app.donor.settings.SessionFlagReader
import app.donor.settings.SessionFlagSetter

class HomeActivity {
    /**
     * Declared as an empty subclass so the StateWrapper argument survives erasure; an instance
     * only serves as a token and holds no state.
     */
    class HomeActivityStateHolder : TypeReference<StateWrapper>()

    class HomeActivityDelegate : TypeReference<ReferralTracker>()

    class HomeActivityEffectHandler : TypeReference<BannerVisibilityReader>()

    class HomeActivityEventSource : TypeReference<HomeBannerDismissedSetter>()

    /**
     * The flag is fixed at construction, so one instance always takes the same branch; a different
     * choice needs a new instance.
     */
    private class HomeActivityChoiceAction(
        private val showAppSettings: Boolean,
        private val activity: HomeActivity
    ) : () -> Unit {
        override fun invoke() {
            // With showAppSettings true this opens app settings; with false it requests location
            // permission instead, never both.
            if (showAppSettings) activity.openAppSettings()
            else activity.requestLocationPermission()
        }
    }

    class HomeActivityLoader : TypeReference<DonorStateReader>()

    /**
     * Receives the tapped FavoriteDonee as its only argument and passes it on unchanged to the
     * activity.
     */
    private class FavoriteDoneeClickHandler(
        private val activity: HomeActivity
    ) : (FavoriteDonee) -> Unit {
        override fun invoke(favoriteDonee: FavoriteDonee) {
            activity.onFavoriteDoneeClicked(favoriteDonee)
        }
    }

    class HomeActivityRouter : TypeReference<ReadyToDismissSetter>()

    private class FavoriteDoneeGiveHandler(
        private val activity: HomeActivity
    ) : (FavoriteDonee) -> Unit {
        override fun invoke(favoriteDonee: FavoriteDonee) {
            activity.onFavoriteDoneeGiveClicked(favoriteDonee)
        }
    }

    class HomeActivityFlowHandler : TypeReference<LatestHomeBannerTypeSetter>()

    private class FavoriteViewMoreHandler(
        private val activity: HomeActivity
    ) : () -> Unit {
        override fun invoke() {
            activity.onFavoriteViewMoreClicked()
        }
    }

    class HomeActivityPresenterLink : TypeReference<DonorTokenReader>()

    class HomeActivityObserver : TypeReference<HomeBannerSync>()

    class HomeActivityFetcher : TypeReference<HomeBannerDataSource>()

    class HomeActivityUpdater : TypeReference<SessionFlagReader>()

    class HomeActivityCollector : TypeReference<SessionFlagSetter>()

    class HomeActivityBinder : TypeReference<AccountFlagReader>()

    class HomeActivityRefresher : TypeReference<DonorFlagSetter>()

    class HomeActivityTracker : TypeReference<IdMismatchCheck>()

    class HomeActivityNotifier : TypeReference<HomeService>()

    class HomeActivityValidator : TypeReference<FavoriteAndHomeDoneeInteractor>()

    class HomeActivityMapper : TypeReference<ShareUrlInteractor>()

    class HomeActivityConverter : TypeReference<GetDoneeInteractor>()
}
