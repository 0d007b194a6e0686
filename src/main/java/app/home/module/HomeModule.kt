/*
 * Models the home screen as a closed set of section types, each carrying the data it renders, the
 * callbacks its UI fires and a moduleType tag naming which section it is. Because the class is
 * sealed, a when over HomeModule can cover every variant without an else branch.
 * StatusBarPlaceholderModule is a singleton with a fixed tag; each other variant takes moduleType
 * as a defaulted constructor parameter. The data class variants hold lambdas, which compare by
 * reference, so two otherwise identical modules built with fresh lambdas are not equal.
 */
package app.home.module

import android.net.Uri
import app.donee.list.DoneeListItem
import homemodule.HomeModuleType
import app.trending.HomeTrendingCauseItem
import com.galdatia.android.domain.data.Donor
import com.galdatia.android.domain.data.DynamicBanner
import com.galdatia.android.domain.data.FavoriteDonee
import com.galdatia.android.domain.data.HomeHeader
import com.galdatia.android.domain.data.PlaceOfWorship
import com.galdatia.android.domain.data.RecentGift
import com.galdatia.android.domain.data.TrendingCause
import com.galdatia.android.domain.data.home.EngagementHomeResponse

sealed class HomeModule {

    /**
     * Most variants default this in the constructor, so a caller can pass a different type than
     * the variant's usual one.
     */
    abstract val moduleType: HomeModuleType

    object StatusBarPlaceholderModule : HomeModule() {
        override val moduleType: HomeModuleType
            get() = HomeModuleType.STATUS_BAR_PLACEHOLDER
    }

    data class PlaceOfWorshipModule(
        val placeOfWorship: PlaceOfWorship = PlaceOfWorship(),
        val isShowingYesNo: Boolean = false,
        val onDoneeClick: () -> Unit = {},
        val onGiveClick: () -> Unit = {},
        val onHeartClick: () -> Unit = {},
        val onShareClick: () -> Unit = {},
        val onCanReceiveDonationsIconClicked: () -> Unit = {},
        val onYesClicked: () -> Unit = {},
        val onNoClicked: () -> Unit = {},
        val isLoadingHomeOrFavorite: Boolean = false,
        override val moduleType: HomeModuleType = HomeModuleType.PLACE_OF_WORSHIP
    ) : HomeModule() {

        // Pastor's avatar, or the logo when no avatar is set
        val avatarOrLogoUrl
            get() = placeOfWorship.pastorAvatarUrl.takeIf { it.isNotEmpty() } ?: placeOfWorship.logoUrl

        // False for null, empty or whitespace-only names, e.g. "  " gives false.
        val hasOfficialName
            get() = !placeOfWorship.officialName.isNullOrBlank()

        // Loading is checked first, so isLoadingHomeOrFavorite = true yields LOADING even when
        // isTrueHome is true; POW_OFF applies only once loading is false and isTrueHome is false.
        val powState
            get() = when {
                isLoadingHomeOrFavorite -> FavoriteIconState.LOADING
                !placeOfWorship.isTrueHome -> FavoriteIconState.POW_OFF
                else -> FavoriteIconState.POW
            }
    }

    /**
     * No parameter except moduleType has a default, so every callback must be supplied.
     * getCurrentBannerType is a plain String? value, not a function, so it holds whatever was
     * passed at construction. onDismissBanner returns a Boolean to its caller.
     */
    data class BannerModule(
        val banner: DynamicBanner,
        val shouldClearCache: Boolean,
        val disableCacheClearing: () -> Unit,
        val onFinishedLoading: (Boolean) -> Unit,
        val isReadyToDismiss: () -> Boolean,
        val onDismissBanner: (String) -> Boolean,
        val getCurrentBannerType: String?,
        val setCurrentBannerType: (String) -> Unit,
        val onSelectBanner: (Uri) -> Unit,
        override val moduleType: HomeModuleType = HomeModuleType.DYNAMIC_BANNERS
    ) : HomeModule()

    /**
     * Every parameter has a default, so EnableLocationModule() alone is valid.
     */
    data class EnableLocationModule(
        val isSettingsMode: Boolean = false,
        val onButtonClick: () -> Unit = {},
        override val moduleType: HomeModuleType = HomeModuleType.ENABLE_LOCATION,
    ) : HomeModule()

    /**
     * donor is nullable, so readers must handle a missing donor.
     */
    data class DRPModule(
        val drpEngagement: EngagementHomeResponse,
        val donor: Donor?,
        val onClicked: () -> Unit,
        override val moduleType: HomeModuleType = HomeModuleType.DONOR_RECOGNITION_PROGRAM,
    ) : HomeModule()

    data class NearbyOrgModule(
        val items: List<DoneeListItem> = emptyList(),
        val onNearbyOrgButtonClick: () -> Unit = {},
        val onItemClick: (DoneeListItem) -> Unit = {},
        val onGiveButtonClick: (DoneeListItem) -> Unit = {},
        override val moduleType: HomeModuleType = HomeModuleType.NEARBY_ORGS,
    ) : HomeModule()

    data class TrendingCauseModule(
        val items: List<HomeTrendingCauseItem>,
        val onItemClick: (TrendingCause) -> Unit,
        val onViewMoreClick: () -> Unit,
        override val moduleType: HomeModuleType = HomeModuleType.TRENDING_CAUSES,
    ) : HomeModule()

    data class FavoritesModule(
        val items: List<FavoriteDonee>,
        val onItemClick: (FavoriteDonee) -> Unit,
        val onItemGiveClick: (FavoriteDonee) -> Unit,
        val onViewMoreClick: () -> Unit,
        override val moduleType: HomeModuleType = HomeModuleType.FAVORITES,
    ) : HomeModule()

    /**
     * onItemClick receives an Int together with the tapped RecentGift, and the two margins are
     * passed in per instance.
     */
    data class RecentGiftsModule(
        val items: List<RecentGift>,
        val onItemClick: (Int, RecentGift) -> Unit,
        val onViewMoreClick: () -> Unit,
        val topMargin: Int,
        val horizontalMargin: Int,
        override val moduleType: HomeModuleType = HomeModuleType.RECENT_GIFTS,
    ) : HomeModule()

    data class HeaderModule(
        val header: HomeHeader,
        val onSearchBarClick: () -> Unit,
        override val moduleType: HomeModuleType = HomeModuleType.HEADER,
    ) : HomeModule()

}
