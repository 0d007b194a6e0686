package com.galdatia.android.presentation.features.home.home

import Kc.o_2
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
    class HomeActivityStateHolder : o_2<StateWrapper>()

    class HomeActivityDelegate : o_2<ReferralTracker>()

    class HomeActivityEffectHandler : o_2<BannerVisibilityReader>()

    class HomeActivityEventSource : o_2<HomeBannerDismissedSetter>()

    /**
     * Picks one of two follow-up steps from a single flag, so callers can pass one no-argument
     * action.
     */
    private class HomeActivityChoiceAction(
        private val showAppSettings: Boolean,
        private val activity: HomeActivity
    ) : () -> Unit {
        override fun invoke() {
            // True opens the app settings screen; false asks for location permission instead.
            if (showAppSettings) activity.openAppSettings()
            else activity.requestLocationPermission()
        }
    }

    class HomeActivityLoader : o_2<DonorStateReader>()

    /**
     * Forwards a favorite donee tap to the activity; the give and view-more handlers below follow
     * the same pattern for their own events.
     */
    private class FavoriteDoneeClickHandler(
        private val activity: HomeActivity
    ) : (FavoriteDonee) -> Unit {
        override fun invoke(favoriteDonee: FavoriteDonee) {
            activity.onFavoriteDoneeClicked(favoriteDonee)
        }
    }

    class HomeActivityRouter : o_2<ReadyToDismissSetter>()

    /**
     * Same forwarding as the click handler, but routes the donee to the give action.
     */
    private class FavoriteDoneeGiveHandler(
        private val activity: HomeActivity
    ) : (FavoriteDonee) -> Unit {
        override fun invoke(favoriteDonee: FavoriteDonee) {
            activity.onFavoriteDoneeGiveClicked(favoriteDonee)
        }
    }

    class HomeActivityFlowHandler : o_2<LatestHomeBannerTypeSetter>()

    /**
     * Carries no donee; the activity alone decides what view-more does.
     */
    private class FavoriteViewMoreHandler(
        private val activity: HomeActivity
    ) : () -> Unit {
        override fun invoke() {
            activity.onFavoriteViewMoreClicked()
        }
    }

    class HomeActivityPresenterLink : o_2<DonorTokenReader>()

    class HomeActivityObserver : o_2<HomeBannerSync>()

    class HomeActivityFetcher : o_2<HomeBannerDataSource>()

    class HomeActivityUpdater : o_2<SessionFlagReader>()

    class HomeActivityCollector : o_2<SessionFlagSetter>()

    class HomeActivityBinder : o_2<AccountFlagReader>()

    class HomeActivityRefresher : o_2<DonorFlagSetter>()

    class HomeActivityTracker : o_2<IdMismatchCheck>()

    class HomeActivityNotifier : o_2<HomeService>()

    class HomeActivityValidator : o_2<FavoriteAndHomeDoneeInteractor>()

    class HomeActivityMapper : o_2<ShareUrlInteractor>()

    class HomeActivityConverter : o_2<GetDoneeInteractor>()
}
