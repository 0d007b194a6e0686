/*
 * Builds and runs the donor home screen. Each onStart checks connectivity and may start a load: it
 * fetches an EngagementHomeResponse, caches it in engagementResponse, then turns its donorHome
 * into an ordered list of HomeModule values on homeContentView. After the modules are set,
 * showNextDialog shows at most one of several prompts, chosen in a fixed order of priority. Clicks
 * inside modules go to navigation, dialogs and interactor calls. Most of those that change data
 * end in startDonorHomeJob, which refetches and rebuilds the whole list. Smaller changes go
 * through updateModule, which swaps or removes a single module by its HomeModuleType.
 */
package com.galdatia.android.presentation.features.home.home

import app.activityresult.ActivityResult
import analytics.AnalyticsEvent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.galdatia.android.R
import com.galdatia.android.base.navigation.NavigationManager
import com.galdatia.android.domain.data.Donee
import com.galdatia.android.domain.data.Donor
import com.galdatia.android.domain.data.DonorHome
import com.galdatia.android.domain.data.DynamicBanner
import com.galdatia.android.domain.data.FavoriteDonee
import com.galdatia.android.domain.data.HomeHeader
import com.galdatia.android.domain.data.NearbyOrg
import com.galdatia.android.domain.data.PlaceOfWorship
import com.galdatia.android.domain.data.RecentGift
import com.galdatia.android.domain.data.TrendingCause
import com.galdatia.android.domain.data.donation.AbandonedDonation
import com.galdatia.android.domain.data.drp.DRPNewToken
import com.galdatia.android.domain.data.drp.HomeDRP
import com.galdatia.android.domain.data.home.EngagementHomeResponse
import com.galdatia.android.domain.data.permission.PermissionState
import com.galdatia.android.domain.data.type.DoneeType
import garvivo.state.GarviVoStore as GarviVoCache
import app.permission.service.LocationPermissionService
import app.permission.service.NotificationPermissionService as PermissionService
import com.galdatia.android.domain.usecase.GetDonorUseCase
import com.galdatia.android.domain.usecase.IsAuthenticatedUseCase
import com.galdatia.android.domain.usecase.SetDRPIntroductionDisplayedUseCase
import com.galdatia.android.domain.usecase.SetDRPNewTokenDisplayedUseCase
import com.galdatia.android.domain.usecase.SetDrpNewTokenModalDispayedUseCase
import com.galdatia.android.domain.usecase.ShouldShowDRPIntroductionUseCase
import app.analytics.ReferralTracker as PostDoneeShareAnalyticsEventUseCase
import app.donation.usecase.ClearDonationUseCase as ClearAbandonedDonationUseCase
import app.donation.usecase.GetAbandonedDonationUseCase
import app.donation.usecase.AbandonedDonationEligibility as ShouldShowDonationRecoveryUseCase
import app.usecase.screen.GetEngagementHomeUseCase
import app.usecase.screen.GetGivingSummaryInfoUseCase
import donation.settings.actions.IdMismatchCheck as CanShowReminderPromptUseCase
import app.donor.settings.HomeBannerSync as ClearHomeBannerSettingsUseCase
import app.donor.settings.DonorTokenReader as GetLatestHomeBannerTypeUseCase
import app.donor.settings.BannerVisibilityReader as IsHomeBannerDismissedUseCase
import app.donor.settings.AccountFlagReader as IsPOWYesNoDismissedUseCase
import app.donor.settings.DonorStateReader as IsReadyToDismissHomeBannerUseCase
import app.donor.settings.HomeBannerDismissedSetter as SetIsHomeBannerDismissedUseCase
import app.donor.settings.DonorFlagSetter as SetIsPOWYesNoDismissedUseCase
import app.donor.settings.ReadyToDismissSetter as SetIsReadyToDismissHomeBannerUseCase
import app.donor.settings.LatestHomeBannerTypeSetter as SetLatestHomeBannerTypeUseCase
import app.donor.settings.SessionFlagSetter as SetShouldClearWebViewCacheUseCase
import app.donor.settings.SessionFlagReader as ShouldClearWebViewCacheUseCase
import app.interactor.ContentUriResolver as DeeplinkInteractor
import app.interactor.FavoriteAndHomeDoneeInteractor
import app.interactor.GetDoneeInteractor
import app.interactor.GetIsAuthenticatedInteractor
import app.interactor.ShareUrlInteractor as GetShareUrlInteractor
import com.galdatia.android.presentation.base.KtAndroidActivity
import app.home.module.HomeModule
import app.home.module.HomeModule.BannerModule
import app.home.module.HomeModule.DRPModule as DrpModule
import app.home.module.HomeModule.EnableLocationModule
import app.home.module.HomeModule.FavoritesModule
import app.home.module.HomeModule.HeaderModule
import app.home.module.HomeModule.NearbyOrgModule
import app.home.module.HomeModule.PlaceOfWorshipModule
import app.home.module.HomeModule.RecentGiftsModule
import app.home.module.HomeModule.StatusBarPlaceholderModule
import app.home.module.HomeModule.TrendingCauseModule as TrendingCausesModule
import com.galdatia.android.presentation.general.widgets.BottomNavigationBar
import app.ui2.getNetworkType
import app.databinding.HomeBinding
import app.donation.DonationProfile as DeeplinkDestination
import app.dialog.DismissActionDialog as CannotReceiveDonationsDialog
import app.dialog.InviteDoneeDialog
import app.dialogs.ButtonSheetDialog
import app.dialogs.DoneeDetailsDialog
import app.dialogs.DrpNewTokenDialog
import app.dialog.DismissActionDialog as InfoDialog
import app.dialogs.NavigationDialog as MoreOptionsDialog
import app.dialogs.ShowMeDialog
import app.dialogs.TitleMessageDialog
import app.donee.list.DoneeListItem
import app.donee.list.toListItem
import homemodule.HomeModuleType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import app.navigation.model.NavigationItem
import app.donation.model.NetworkStatus
import org.kodein.di.instance
import app.result.Result
import app.trending.HomeTrendingCauseItem
import app.ui.enableEdgeToEdge
import app.ui.gone
import app.ui.setLightStatusBarIcons
import app.ui.setStatusBarColorPrimary
import app.ui.visible
import app.model.GivingResult as UseCaseResult
import app.model.isSuccess

class HomeActivity : KtAndroidActivity() {

    companion object {
        /**
         * Builds the plain home intent; the two flags are read back in isNewUserFlow, and either
         * one being true makes the activity eligible for the new-user flow.
         */
        fun createIntent(
            from: Context,
            isNewUserFlow: Boolean = false,
            showAddPhotoCta: Boolean = false
        ): Intent = Intent(from, HomeActivity::class.java)
            .putExtra("IS_NEW_USER_FLOW", isNewUserFlow)
            .putExtra("SHOW_ADD_PHOTO_CTA", showAddPhotoCta)

        /**
         * Builds a home intent that carries an impact title and message; onStart shows them once
         * in a TitleMessageDialog.
         */
        fun createImpactIntent(
            from: Context,
            message: String,
            title: String
        ): Intent = Intent(from, HomeActivity::class.java)
            .putExtra("impact_message", message)
            .putExtra("impact_title", title)
    }

    /**
     * Tag passed to navigationManager.onTabSelected; falls back to an empty string when the home
     * navigation item has no title.
     */
    private val screenTag: String = NavigationItem.HomeItem().title.orEmpty()

    // View
    lateinit var binding: HomeBinding
    /**
     * The list of home modules; module order here follows donorHome.moduleListInOrder, and
     * updateModule edits it in place.
     */
    private val homeContentView by lazyFindView<HomeContentView>(
        R.id.homeContent
    )
    /**
     * Bound to the view with id homeProgressBar; showModules hides it once modules are set, and
     * the no-connection retry button shows it again.
     */
    private val rootView by lazyFindView<View>(
        R.id.homeProgressBar
    )
    private val bottomNavigationBar by lazyFindView<BottomNavigationBar>(
        R.id.bottomNavigationBar
    )

    /**
     * Popup shown after the reminder screen returns a result in showReminderPrompt.
     */
    private val reminderPopupView by lazyFindView<ReminderConfirmationPopupView>(
        R.id.reminderConfirmationPopup
    )

    // UseCases
    private val getDonorUseCase: GetDonorUseCase by instance()
    private val getEngagementHomeUseCase: GetEngagementHomeUseCase by instance()
    private val getGivingSummaryInfoUseCase: GetGivingSummaryInfoUseCase by instance()
    private val getIsAuthenticatedInteractor: GetIsAuthenticatedInteractor by instance()
    private val getAbandonedDonationUseCase: GetAbandonedDonationUseCase by instance()
    private val clearAbandonedDonationUseCase: ClearAbandonedDonationUseCase by instance()
    private val shouldShowDonationRecoveryUseCase: ShouldShowDonationRecoveryUseCase by instance()
    private val shouldShowDRPIntroductionUseCase: ShouldShowDRPIntroductionUseCase by instance()
    private val setDRPNewTokenDisplayedUseCase: SetDRPNewTokenDisplayedUseCase by instance()
    private val setDrpNewTokenModalDispayedUseCase: SetDrpNewTokenModalDispayedUseCase by instance()
    private val setDRPIntroductionDisplayedUseCase: SetDRPIntroductionDisplayedUseCase by instance()
    private val postDoneeShareAnalyticsEventUseCase: PostDoneeShareAnalyticsEventUseCase by instance()
    private val isHomeBannerDismissedUseCase: IsHomeBannerDismissedUseCase by instance()
    private val setIsHomeBannerDismissedUseCase: SetIsHomeBannerDismissedUseCase by instance()
    private val isReadyToDismissHomeBannerUseCase: IsReadyToDismissHomeBannerUseCase by instance()
    private val setIsReadyToDismissHomeBannerUseCase: SetIsReadyToDismissHomeBannerUseCase by instance()
    private val setLatestHomeBannerTypeUseCase: SetLatestHomeBannerTypeUseCase by instance()
    private val getLatestHomeBannerTypeUseCase: GetLatestHomeBannerTypeUseCase by instance()
    private val clearHomeBannerSettingsUseCase: ClearHomeBannerSettingsUseCase by instance()
    private val shouldClearWebViewCacheUseCase: ShouldClearWebViewCacheUseCase by instance()
    private val setShouldClearWebViewCacheUseCase: SetShouldClearWebViewCacheUseCase by instance()
    private val isPOWYesNoDismissedUseCase: IsPOWYesNoDismissedUseCase by instance()
    private val setIsPOWYesNoDismissedUseCase: SetIsPOWYesNoDismissedUseCase by instance()
    private val canShowReminderPromptUseCase: CanShowReminderPromptUseCase by instance()

    private val isAuthenticatedUseCase: IsAuthenticatedUseCase by instance()
    private val favoriteAndHomeInteractor: FavoriteAndHomeDoneeInteractor by instance()
    private val getShareUrlInteractor: GetShareUrlInteractor by instance()
    private val getDoneeInteractor: GetDoneeInteractor by instance()
    private val deeplinkInteractor: DeeplinkInteractor by instance()
    /**
     * Both permission services are resolved with this activity as the injection argument.
     */
    private val locationPermissionService: LocationPermissionService by instance(arg = this)
    private val permissionService: PermissionService by instance(arg = this)
    private val navigationManager: NavigationManager by instance()
    private val garviVoCache: GarviVoCache by instance()

    // Local memory
    private var newUserFlowShown: Boolean = false
    /**
     * Job that renders cached engagement data; it is cancelled in onStop and replaced by every
     * startDonorHomeJob call.
     */
    private var donorHomeJob: Job? = null
    private var engagementHomeJob: Job? = null
    /**
     * Last successful engagement response. A failed fetch leaves the previous value in place, and
     * showDRPDialog sets it to null after showing its modal.
     */
    private var engagementResponse: EngagementHomeResponse? = null
    /**
     * Holds homeDrp.avatarBadgeUrl from the last render; showDRPDialog passes it as the first
     * DRPNewToken field, or an empty string when null.
     */
    private var engagementWelcomeName: String? = null
    /**
     * Tier level from the last render's drpTierInfo; when it is null, the DRP analytics events get
     * a fixed fallback text instead.
     */
    private var tierLevel: String? = null

    /**
     * Setup needed once per instance; data loading is not started here but in onStart, through
     * checkConnectivity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.home_activity)
        binding.lifecycleOwner = this
        setStatusBarColorPrimary()
        setLightStatusBarIcons()
        enableEdgeToEdge()
        locationPermissionService.register()
        // Asks the notification permission service once per activity creation; the callback only
        // reports analytics.
        addPermissionCallback()
    }

    override fun onResume() {
        super.onResume()
        // Clears the shared GarviVo store each time home comes to the foreground.
        garviVoCache.clear()
    }

    override fun onStart() {
        super.onStart()
        postAnalyticsEvent(AnalyticsEvent.HOME_VIEW)
        // The tab listener is set again on each start; it resolves the authentication state before
        // handing the tab to the navigation manager.
        bottomNavigationBar.onTabSelectedListener = { tab ->
            runInteraction({ getIsAuthenticatedInteractor.isAuthenticated() }) { isAuthenticated ->
                navigationManager.onTabSelected(this@HomeActivity, tab, screenTag, isAuthenticated)
            }
        }
        // Runs on every start, so returning to home from another screen refetches the home data
        // when the network check allows it.
        checkConnectivity()
        // The impact dialog needs both extras; if only the message is present, nothing is removed
        // and no dialog is shown.
        val impactMessage = intent.getStringExtra("impact_message")
        if (impactMessage != null) {
            val impactTitle = intent.getStringExtra("impact_title")
            if (impactTitle != null) {
                // The extras are removed before showing so that a later onStart of the same intent
                // does not show the dialog again.
                intent.removeExtra("impact_message")
                intent.removeExtra("impact_title")
                TitleMessageDialog(this, impactTitle, impactMessage).show()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Only the render job is cancelled on stop; the field is nulled so startDonorHomeJob
        // starts from a clean state.
        donorHomeJob?.run { if (isActive) donorHomeJob?.cancel() }
        donorHomeJob = null
    }

    /**
     * Report the result of the permission prompt.
     */
    private fun addPermissionCallback() {
        // Analytics fire only when the prompt was actually shown: an already-decided permission
        // reports isShown false and logs nothing.
        permissionService.requestPermission { isShown, isGranted ->
            if (isShown) {
                postAnalyticsEvent(AnalyticsEvent.PERMISSION_PROMPT)
            }
            if (isShown && isGranted) {
                postAnalyticsEvent(AnalyticsEvent.PERMISSION_GRANTED)
            }
            if (isShown && !isGranted) {
                postAnalyticsEvent(AnalyticsEvent.PERMISSION_DENIED)
            }
        }
    }

    /**
     * Request the location permission and handle the resulting permission state.
     */
    private fun requestLocationPermission() {
        postAnalyticsEvent(AnalyticsEvent.LOCATION_REQUEST)
        // A grant reloads the whole home so location-based modules can appear; any other state
        // only refreshes the Enable Location module in place.
        locationPermissionService.requestPermission { permissionState, locationPermissionType ->
            when (permissionState) {
                PermissionState.GRANTED -> {
                    postAnalyticsEvent(AnalyticsEvent.LOCATION_GRANTED(locationPermissionType))
                    startDonorHomeJob()
                }

                else -> {
                    postAnalyticsEvent(AnalyticsEvent.LOCATION_DENIED)
                    // createLocationModule is evaluated again here, so the module reflects the new
                    // state, for example a denial that now allows opening settings.
                    updateModule(createLocationModule(), HomeModuleType.ENABLE_LOCATION)
                }
            }
        }
    }

    /**
     * Renders from the cached response rather than fetching; when engagementResponse or its
     * donorHome is null, nothing is drawn and no dialog is chosen.
     */
    private fun getDonorHomeJob(): Job = lifecycleScope.launch {
        engagementResponse?.donorHome?.let { showModules(it) }
        engagementResponse?.donorHome?.homeDrp?.drpTierInfo?.let { updateTierLevel(it.level) }
    }

    /**
     * Fetches, stores the payload only on success, then always starts the render job. After a
     * failed fetch, the previous cached response is rendered again.
     */
    private fun getEngagementHomeJob(): Job = lifecycleScope.launch {
        val result = getEngagementHomeUseCase.getEngagementHome()
        Logger.log(result.toString())
        if (result.isSuccess()) {
            updateEngagementResponse((result as UseCaseResult.Success<EngagementHomeResponse>).payload)
        }
        // The render job is started from inside this coroutine, so it only begins after the fetch
        // has finished.
        donorHomeJob = getDonorHomeJob()
    }

    /**
     * Cancel the running donor home job and reload the home data.
     */
    private fun startDonorHomeJob() {
        // Despite its name, this cancels any running render job and restarts the full
        // fetch-then-render sequence; every reload after a data change goes through here.
        donorHomeJob?.run { if (isActive) donorHomeJob?.cancel() }
        donorHomeJob = null
        startEngagementHomeJob()
    }

    private fun startEngagementHomeJob() {
        engagementHomeJob = getEngagementHomeJob()
    }

    private fun updateTierLevel(level: String?) {
        tierLevel = level
    }

    private fun updateEngagementResponse(response: EngagementHomeResponse?) {
        engagementResponse = response
    }

    /**
     * True only when one of the two intent flags was set and the flow has not yet been started by
     * this instance.
     */
    private fun isNewUserFlow(): Boolean = !newUserFlowShown &&
        (intent.getBooleanExtra("SHOW_ADD_PHOTO_CTA", false) || intent.getBooleanExtra("IS_NEW_USER_FLOW", false))

    private fun startNewUserFlow() {
        // The flag is set before navigating so a later showNextDialog pass on the same instance
        // skips this branch.
        newUserFlowShown = true
        navigationManager.showNewUserFlow(this)
    }

    /**
     * Show the dialog to finish an abandoned donation.
     **/
    private fun showAbandonedDonationDialog(abandonedDonation: AbandonedDonation) {
        postAnalyticsEvent(AnalyticsEvent.ABANDONED_DONATION(abandonedDonation.donee.id, abandonedDonation.donee.name))
        DoneeDetailsDialog(this, abandonedDonation.donee,
            onFinishGiving = {
                postAnalyticsEvent(AnalyticsEvent.ABANDONED_FINISH)
                navigationManager.onFinishGiving(this@HomeActivity)
            },
            onDismiss = {
                clearAbandonedDonationUseCase.clearDonations()
            }
        ).apply { show() }
    }

    /**
     * Show the options to favorite the Place of Worship or set it as home.
     **/
    private fun showPlaceOfWorshipOptions(placeOfWorship: PlaceOfWorship) {
        MoreOptionsDialog(
            context = this,
            isFavorite = placeOfWorship.isFavorite,
            isHome = placeOfWorship.isTrueHome,
            onFavoriteClick = {
                handleFavoriteToggle(placeOfWorship)
            },
            onHomeClick = {
                handleTrueHomeChange(placeOfWorship)
            }
        ).show()
    }

    /**
     * Show all modules to display in HomeScreen.
     * RecentGifts: recentGifts, Favorites: favoriteDonees, Header: home.homeHeader, Nearby Orgs: nearbyOrgs,
     *TrendingCauses: trendingCauses, Dynamic Banner: dynamicBanners, DoneeRecognition: homeDrp, PlaceOfWorship:
     *placeOfWorship, and SuggestedPlaceOfWorship: home.
     **/
    private suspend fun showModules(home: DonorHome) {
        // Modules are built in the server-given order; a builder returning null drops that entry,
        // so later modules move up.
        val modules = mutableListOf<HomeModule>()
        home.moduleListInOrder.forEach { moduleType ->
            val module: HomeModule? = when (moduleType) {
                HomeModuleType.STATUS_BAR_PLACEHOLDER ->
                    StatusBarPlaceholderModule
                HomeModuleType.TRENDING_CAUSES ->
                    createTrendingCausesModule(home.trendingCauses)
                // isFirstModule is true only if no module has been added yet. For example, with
                // order [STATUS_BAR_PLACEHOLDER, RECENT_GIFTS], the size is 1 and no extra top
                // spacing is applied.
                HomeModuleType.RECENT_GIFTS ->
                    createRecentGiftsModule(home.recentGifts, modules.size == 0)
                HomeModuleType.FAVORITES ->
                    createFavoritesModule(home.favoriteDonees)
                HomeModuleType.HEADER ->
                    createHeaderModule(home.homeHeader)
                HomeModuleType.NEARBY_ORGS ->
                    createNearbyOrgsModule(home.nearbyOrgs)
                // An EMPTY place of worship means none is set, so the module is skipped.
                HomeModuleType.PLACE_OF_WORSHIP ->
                    if (home.placeOfWorship != PlaceOfWorship.EMPTY) {
                        this.createPlaceOfWorshipModule(home.placeOfWorship)
                    } else {
                        null
                    }
                // The dismissed flag written by onPlaceOfWorshipDismissed is checked only here, so
                // it suppresses the suggested module and not the PLACE_OF_WORSHIP one.
                HomeModuleType.SUGGESTED_PLACE_OF_WORSHIP ->
                    if (!isPOWYesNoDismissedUseCase()) {
                        this.createSuggestedPlaceOfWorship(home)
                    } else {
                        null
                    }
                HomeModuleType.DYNAMIC_BANNERS ->
                    createDynamicBannerModule(home.dynamicBanners)
                HomeModuleType.ENABLE_LOCATION ->
                    createLocationModule()
                // Needs both homeDrp and the cached response; after showDRPDialog nulls the
                // response, this module is omitted until the next successful fetch.
                HomeModuleType.DONOR_RECOGNITION_PROGRAM ->
                    createDrpModule(home.homeDrp, engagementResponse)
                HomeModuleType.UNKNOWN ->
                    null
            }
            // Null results are skipped, so unknown types and empty sections leave no gap.
            module?.let { modules += it }
        }
        // Setting the list replaces everything shown; any loading state set by
        // applyPlaceOfWorshipFavorite is cleared because new modules are built with
        // isLoadingHomeOrFavorite false.
        homeContentView.modules = modules
        rootView.gone()
        // Must be stored before showNextDialog, because showDRPDialog reads it.
        engagementWelcomeName = home.homeDrp?.avatarBadgeUrl
        showNextDialog()
    }

    // Show the first dialog whose conditions are met
    private suspend fun showNextDialog() {
        // Both values are resolved once per pass; every branch below except the abandoned donation
        // branch also requires authentication.
        val isAuthenticated = isAuthenticatedUseCase.isAuthenticated()
        val abandonedDonation = getAbandonedDonationUseCase()
        // The when picks only the first matching branch, so at most one dialog or flow is shown
        // per render.
        when {
            // The abandoned donation branch does not check authentication, and it takes priority
            // over every other prompt.
            abandonedDonation != null && shouldShowDonationRecoveryUseCase(abandonedDonation) -> {
                // If the donee can no longer receive donations, the saved donation is cleared
                // without showing anything, and no other dialog is shown in this pass.
                if (abandonedDonation.donee.canReceiveDonations) showAbandonedDonationDialog(
                    abandonedDonation
                )
                else clearAbandonedDonationUseCase.clearDonations()
            }

            // The DRP introduction comes before the new-token modal, so both cannot appear in the
            // same pass.
            shouldShowDRPIntroductionUseCase() && isAuthenticated -> {
                showDRPIntroductionDialog()
            }

            // The new-token modal is offered whenever the response carries a modalCogTier.
            engagementResponse?.engagement?.modalCogTier != null && isAuthenticated -> {
                showDRPDialog()
            }

            isNewUserFlow() && isAuthenticated -> {
                startNewUserFlow()
            }

            // The reminder prompt needs showModal true and a passing check on the modal id, using
            // an empty id when none is given.
            engagementResponse?.engagement?.modalNewReminder?.showModal == true
                    && canShowReminderPromptUseCase(engagementResponse?.engagement?.modalNewReminder?.modalId.orEmpty())
                    && isAuthenticated -> {
                showReminderPrompt()
            }
        }
    }

    private fun showReminderPrompt() {
        // The result listener is registered before navigating, so the result of the screen opened
        // below reaches it.
        addActivityResultListener { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                result.data?.getStringExtra("reminder_detail_result")?.let { reminderObj ->
                    postAnalyticsEvent(AnalyticsEvent.REMINDER_PROMPT)
                    reminderPopupView.showReminder(
                        asText = reminderObj,
                        postReminderAction = {},
                        onChangeClicked = { startDonorHomeJob() }
                    )
                }
            }
        }
        // The key passed here matches the extra read back in the result listener above.
        navigationManager.showShareGiving(
            this,
            "reminder_detail_result",
            engagementResponse?.engagement?.modalNewReminder?.translations?.buttonSingleCancel,
            engagementResponse?.engagement?.modalNewReminder?.modalId
        )
    }

    /**
     * Show the DRP new token dialog.
     **/
    private suspend fun showDRPDialog() {
        // tierLevel comes from the previous render's drpTierInfo; when it is null, the event gets
        // a fixed fallback text.
        val formattedTier = tierLevel
            ?: "Error loading tier level"
        postAnalyticsEvent(AnalyticsEvent.DRP_DIALOG(formattedTier))

        val donor: Donor? = getDonorUseCase()
        val drpToken = DRPNewToken(
            engagementWelcomeName.orEmpty(),
            donor?.initials,
            engagementResponse?.engagement?.modalCogTier,
            false
        )
        // Closing the modal leaves home for the giving summary and finishes this activity.
        val onClosedListener = {
            val tierLevel =
                tierLevel ?: "Error loading tier level"
            postAnalyticsEvent(AnalyticsEvent.DRP_CLOSE(tierLevel))
            navigationManager.showGivingSummary(this)
            finish()
        }

        val onSkipButtonListener = {
            postAnalyticsEvent(AnalyticsEvent.DRP_SKIP)
        }

        // The token's last argument is passed as false.
        DrpNewTokenDialog(this, drpToken, onClosedListener, onSkipButtonListener).apply { show() }

        // The modal is marked as shown when it is displayed, not when the user closes it.
        setDRPNewTokenDisplayedUseCase()
        engagementResponse?.engagement?.modalCogTier?.modalId?.let {
            setDrpNewTokenModalDispayedUseCase(it)
        }
        // Clearing the response stops the modalCogTier branch from firing again on this data; a
        // later fetch repopulates it.
        engagementResponse = null
    }

    /**
     * Show the DRP introduction dialog.
     **/
    private fun showDRPIntroductionDialog() {
        postAnalyticsEvent(AnalyticsEvent.DRP_INTRO(AnalyticsEvent.EntryScreen.HOME))
        // The dialog's callback leaves home for the giving summary through exitHome.
        ShowMeDialog(this, false, { exitHome() }, false).show()
        // The displayed flag is persisted in a coroutine after the dialog is already visible.
        lifecycleScope.launch {
            setDRPIntroductionDisplayedUseCase()
        }
    }

    /**
     * Show no connection dialog
     **/
    private fun showNoConnectionDialog() {
        // No Connection Dialog
        val dialog = ButtonSheetDialog(
            this,
            titleRes = R.string.noConnectionTitle,
            subtitleRes = R.string.noConnectionMessage,
            onButtonClick = {
                rootView.visible()
                checkConnectivity()
            }
        )
        // The retry button shows the homeProgressBar view and runs the network check again.
        dialog.show()
    }

    /**
     * Opens this app's details page in the system settings.
     **/
    private fun openAppSettings() {
        postAnalyticsEvent(AnalyticsEvent.APP_SETTINGS)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package: URI targets this app's own details page in system settings.
        intent.data = Uri.parse("package:$packageName")
        // NEW_TASK opens the settings screen in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun openFavoriteDonee(favoriteDonee: FavoriteDonee) {
        postAnalyticsEvent(AnalyticsEvent.FAVORITE_DONEE(favoriteDonee.id, favoriteDonee.name))
        navigationManager.showDoneeProfile(
            activity = this,
            doneeId = favoriteDonee.id
        )
    }

    private fun openFavoriteDoneeGiving(favoriteDonee: FavoriteDonee) {
        // Donees that cannot receive donations get an explanatory dialog instead of the giving
        // flow, and a separate analytics event.
        if (favoriteDonee.canReceiveDonations) {
            postAnalyticsEvent(AnalyticsEvent.FAVORITE_GIVE(favoriteDonee.id, favoriteDonee.name))
            navigationManager.startGarviVoForDonee(favoriteDonee.id, null, null, this)
        } else {
            postAnalyticsEvent(AnalyticsEvent.CANNOT_RECEIVE(favoriteDonee.name))
            CannotReceiveDonationsDialog(this).show()
        }
    }

    /**
     * Toggle whether the Place of Worship is the True Home.
     **/
    private fun handleTrueHomeChange(placeOfWorship: PlaceOfWorship) {
        // The current state is captured first; it decides whether the call removes or sets the
        // true home.
        val isTrueHome = placeOfWorship.isTrueHome
        // Shows the loading state right away; the reload after success rebuilds the module without
        // it.
        applyPlaceOfWorshipFavorite()
        runInteraction({
            if (isTrueHome) favoriteAndHomeInteractor.removeTrueHome()
            else favoriteAndHomeInteractor.setTrueHome(placeOfWorship.doneeId)
        }) {
            postAnalyticsEvent(
                AnalyticsEvent.TRUE_HOME(
                    placeOfWorship.doneeId,
                    placeOfWorship.name
                )
            )
            // The analytics event and reload run only in the success callback of runInteraction.
            startDonorHomeJob()
        }
    }

    /**
     * Switch between isFavorite not favorite.
     **/
    private fun handleFavoriteToggle(placeOfWorship: PlaceOfWorship) {
        val doneeId = placeOfWorship.doneeId
        val doneeName = placeOfWorship.name
        // isFavorite decides three things: the add or remove call, the analytics event, and the
        // confirmation text.
        val isFavorite = placeOfWorship.isFavorite
        // Requires a PlaceOfWorshipModule in the current list, which applyPlaceOfWorshipFavorite
        // looks up.
        applyPlaceOfWorshipFavorite()
        runInteraction({
            if (isFavorite) favoriteAndHomeInteractor.removeFavorite(doneeId)
            else favoriteAndHomeInteractor.addFavorite(doneeId)
        }) { _: List<FavoriteDonee> ->
            postAnalyticsEvent(
                if (isFavorite) AnalyticsEvent.UNFAVORITE(doneeId, doneeName)
                else AnalyticsEvent.FAVORITE(doneeId, doneeName)
            )
            // The message describes the new state: a donee that was a favorite gets the
            // unfavorited text.
            val text = if (isFavorite) R.string.unfavorited else R.string.favorited
            ButtonSheetDialog(
                this@HomeActivity,
                subtitleRes = text
            ).show()
            // Reloads so the module shows the new favorite state and loses its loading flag.
            startDonorHomeJob()
        }
    }

    /**
     * Mark the Place of Worship module as loading.
     **/
    private fun applyPlaceOfWorshipFavorite() {
        // first throws NoSuchElementException when the list holds no PlaceOfWorshipModule, so
        // callers must only run while one is displayed.
        val placeOfWorshipModule =
            homeContentView.modules.first { it is PlaceOfWorshipModule } as PlaceOfWorshipModule
        // Only the loading flag changes; the place of worship data and click handlers are copied
        // unchanged.
        val doneeWithLoading = placeOfWorshipModule.copy(isLoadingHomeOrFavorite = true)
        updateModule(doneeWithLoading, HomeModuleType.PLACE_OF_WORSHIP)
    }

    /**
     * Load the home data, or show the no connection dialog when there is no network.
     **/
    private fun checkConnectivity() {
        // Only NetworkStatus.NONE starts the fetch; NETWORK_NOT_CONNECTED shows the retry dialog,
        // and any other status does nothing.
        when (getNetworkType(this)) {
            NetworkStatus.NONE -> startEngagementHomeJob()
            NetworkStatus.NETWORK_NOT_CONNECTED -> showNoConnectionDialog()
            else -> Unit
        }
    }

    /**
     * Handle Dynamic banner deeplink.
     **/
    private fun handleDeepLink(uri: Uri) {
        // The interactor maps the banner URI to a destination; any other or unresolved destination
        // is ignored.
        when (val link = deeplinkInteractor.resolve(uri)) {
            is DeeplinkDestination.Cause -> {
                navigationManager.showTrendingCause(this, link.causeId)
            }

            is DeeplinkDestination.GivingSummary -> {
                navigationManager.showGivingSummary(this, link.year)
            }

            is DeeplinkDestination.DoneeProfile -> {
                navigationManager.showDoneeProfile(this, link.doneeId, link.envelopeId)
            }

            else -> Unit
        }
    }

    /**
     * Create View module for Donor Recognition Program (DRP).
     **/
    private fun createDrpModule(
        homeDrp: HomeDRP?,
        engagementResponse: EngagementHomeResponse?
    ): DrpModule? {
        // Both inputs must be present; the click callback captures homeDrp so it reports the tier
        // of this render.
        return if (homeDrp != null && engagementResponse != null) {
            DrpModule(engagementResponse, getDonorUseCase(), { updateDrpTier(homeDrp) })
        } else {
            null
        }
    }

    private fun updateDrpTier(homeDrp: HomeDRP) {
        // Logs the corrected tier before opening the giving summary; unlike exitHome, home stays
        // open.
        postAnalyticsEvent(AnalyticsEvent.DRP_TIER(homeDrp.drpTierInfo.correctedTier()))
        navigationManager.showGivingSummary(this)
    }

    /**
     * Navigate user to 'Giving Summary' screen.
     **/
    private fun exitHome() {
        postAnalyticsEvent(AnalyticsEvent.EXIT)
        navigationManager.showGivingSummary(this)
        finish()
    }

    /**
     * Create View module for Place of Worship.
     **/
    private fun createPlaceOfWorshipModule(placeOfWorship: PlaceOfWorship?): PlaceOfWorshipModule? {
        return placeOfWorship?.let { pow ->
            val isShowingYesNo = !pow.isTrueHome
            // isShowingYesNo is computed on the line above as the negation of isTrueHome, so the
            // yes/no prompt appears only while this place of worship is not the true home.
            return@let PlaceOfWorshipModule(
                placeOfWorship = pow,
                isShowingYesNo = isShowingYesNo,
                onDoneeClick = {
                    postAnalyticsEvent(AnalyticsEvent.POW_DONEE(pow.doneeId, pow.name))
                    navigationManager.showDoneeProfile(
                        activity = this@HomeActivity,
                        doneeId = pow.doneeId
                    )
                },
                onGiveClick = {
                    postAnalyticsEvent(AnalyticsEvent.POW_YES(pow.doneeId, pow.name))
                    showDoneeGivingDialog(pow.doneeId, pow.name, pow.isRegistered, pow.canReceiveDonations)
                },
                onHeartClick = {
                    postAnalyticsEvent(AnalyticsEvent.POW_NO(pow.doneeId, pow.name))
                    showPlaceOfWorshipOptions(pow)
                },
                onShareClick = {
                    sharePlaceOfWorship(pow)
                },
                onCanReceiveDonationsIconClicked = {
                    postAnalyticsEvent(AnalyticsEvent.POW_INFO(pow.doneeId, pow.name))
                    InfoDialog(this@HomeActivity).show()
                },
                onYesClicked = {
                    onPlaceOfWorshipYesClicked(pow)
                },
                onNoClicked = {
                    onPlaceOfWorshipDismissed(pow)
                },
                isLoadingHomeOrFavorite = false
            )
        }
    }

    private fun sharePlaceOfWorship(placeOfWorship: PlaceOfWorship) {
        // A blank share URL ends the share silently, with no referral and no share sheet.
        val shareUrl = placeOfWorship.shareUrl.takeIf { it.isNotBlank() } ?: return
        // The referral is posted in its own coroutine, separately from the URL lookup below, so
        // the share does not wait for it.
        lifecycleScope.launch {
            postDoneeShareAnalyticsEventUseCase.submitReferral(
                placeOfWorship.doneeId,
                AnalyticsEvent.ShareSource.HOME_WORSHIP
            )
        }
        // The resolved URL is placed in the share message together with the place name; the
        // subject uses only the name.
        runInteraction({ getShareUrlInteractor.getShareUrl(shareUrl, placeOfWorship.doneeId) }) { url: String ->
            navigationManager.shareContent(
                this@HomeActivity,
                resources.getString(R.string.shareTitle),
                String.format(resources.getString(R.string.shareSubject), placeOfWorship.name),
                String.format(resources.getString(R.string.shareMessage), placeOfWorship.name, url)
            )
        }
    }

    /**
     * Create View module for Recent Gifts.
     **/
    private fun createRecentGiftsModule(recentGifts: List<RecentGift>, isFirstModule: Boolean): RecentGiftsModule? =
        recentGifts.takeIf { it.isNotEmpty() }?.let { gifts ->
            val onViewMoreClicked = {
                postAnalyticsEvent(AnalyticsEvent.RECENT_GIFTS_VIEW_MORE)
                navigationManager.showHistory(this@HomeActivity)
            }
            // The 40dp offset is used only when Recent Gifts is the first module. For example, at
            // a display density of 2.0 it gives 80px, and toInt truncates any fraction.
            val topSpacing = if (isFirstModule) {
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    40f,
                    resources.displayMetrics
                ).toInt()
            } else {
                0
            }
            // The position is forwarded so the analytics event records which gift row was tapped.
            val onGivingItemClicked = { position: Int, gift: RecentGift -> onRecentGiftClicked(position, gift) }
            RecentGiftsModule(
                gifts,
                onGivingItemClicked,
                onViewMoreClicked,
                topSpacing,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    resources.displayMetrics
                ).toInt()
            )
        }

    /**
     * Create View module for Suggested Place of Worship.
     **/
    private suspend fun createSuggestedPlaceOfWorship(home: DonorHome): PlaceOfWorshipModule? {

        // Picks one donee to suggest from recent gifts: one gift suggests its donee, and two gifts
        // suggest a donee only if both are the same.
        val doneeId = when (home.recentGifts.size) {
            1 -> home.recentGifts[0].doneeId
            2 -> {
                // For example, ids [a, b] give null, while [a, a] give a.
                if (home.recentGifts[0].doneeId == home.recentGifts[1].doneeId) {
                    home.recentGifts[0].doneeId
                } else {
                    null
                }
            }

            else -> {
                // With zero or three or more gifts, the count of each donee id is tallied. With
                // [a, b, a], a is 2 and b is 1, so a is picked; an empty list leaves the result
                // null.
                var doneeIdWithMoreThenTwoGivings: String? = null
                val gifts = HashMap<String, Int>()
                for (gift in home.recentGifts) {
                    if (gifts[gift.doneeId] == null) {
                        gifts[gift.doneeId] = 0
                    }
                    gifts[gift.doneeId] = (gifts[gift.doneeId] as Int) + 1
                }
                // A donee qualifies when its count is above one. When several qualify, the last
                // key visited in HashMap order wins, so the choice among them is not defined by
                // gift order.
                for (id in gifts.keys) {
                    if (gifts[id] != null && gifts[id]!! > 1) {
                        doneeIdWithMoreThenTwoGivings = home.recentGifts.find { f -> f.doneeId == id }?.doneeId
                    }
                }

                doneeIdWithMoreThenTwoGivings
            }
        }

        // No qualifying donee means no suggestion, and no network call is made.
        if (doneeId == null) {
            return null
        }

        // Only a successful lookup can produce a module; every other result gives null.
        return when (val result = getDoneeInteractor.getDoneeInfo(doneeId)) {
            is Result.Success -> {
                val donee = result.value
                // Only donees of type CHURCH become a suggested place of worship; the module is
                // built from the donee's fields with the thirteenth argument passed as false.
                if (donee.type == DoneeType.CHURCH) {
                    createPlaceOfWorshipModule(
                        PlaceOfWorship(
                            donee.id,
                            donee.name,
                            donee.bannerImageUrl,
                            donee.officialName,
                            donee.officialImageUrl,
                            donee.isVerified,
                            donee.isRegistered,
                            donee.isTaxDeductible,
                            donee.isFavorite,
                            donee.doneeDescription,
                            donee.shareUrl,
                            donee.logoImageUrl,
                            false,
                            donee.canReceiveDonations
                        )
                    )
                } else {
                    null
                }
            }

            else -> null
        }
    }

    /**
     * Create View module for Trending Causes.
     **/
    private fun createTrendingCausesModule(trendingCauses: List<TrendingCause>): TrendingCausesModule? =
        trendingCauses.takeIf { it.isNotEmpty() }?.let { causes ->
            val items = mutableListOf<HomeTrendingCauseItem>()
            // Each cause becomes one item, and a view-more item is added at the end. For example,
            // 3 causes give 4 items.
            causes.forEach { trendingCause -> items += HomeTrendingCauseItem(trendingCause) }
            items.add(HomeTrendingCauseItem(isViewMore = true))
            TrendingCausesModule(
                items.toList(),
                { trendingCause -> onTrendingCauseClicked(trendingCause) },
                { navigationManager.showCategory(this@HomeActivity) }
            )
        }

    private fun onTrendingCauseClicked(trendingCause: TrendingCause) {
        postAnalyticsEvent(AnalyticsEvent.TRENDING_CAUSE(trendingCause.id, trendingCause.name))
        navigationManager.showTrendingCause(this, trendingCause.id)
    }

    /**
     * Create View module for Home Header.
     **/
    private fun createHeaderModule(header: HomeHeader?): HomeModule.HeaderModule? = header?.let { homeHeader ->
        HeaderModule(homeHeader, onSearchBarClick = {
            postAnalyticsEvent(AnalyticsEvent.SEARCH_BAR)
            navigationManager.showSearchFilter(this@HomeActivity)
        })
    }

    /**
     * Create View module for Nearby Organizations (Orgs).
     **/
    private fun createNearbyOrgsModule(nearbyOrgs: List<NearbyOrg>): NearbyOrgModule? =
        nearbyOrgs.takeIf { it.isNotEmpty() }?.let { orgs ->
            // Map the list of NearbyOrg to a list of DoneeListItem using the mapper function
            val items = orgs.map { it.toListItem() }
            // The module-level action opens the full nearby list, while the item handlers act on a
            // single organization.
            val onGiveClick = { navigationManager.showNearbyOrgs(this@HomeActivity) }
            val onNearbyOrgButtonClick = { nearbyOrg: DoneeListItem ->
                // View Profile
                postAnalyticsEvent(AnalyticsEvent.NEARBY_ORG_CLICK(nearbyOrg.id, nearbyOrg.name))
                navigationManager.showDoneeProfile(
                    activity = this@HomeActivity,
                    doneeId = nearbyOrg.id
                )
            }
            // Same gate as the favorites give action: an organization that cannot receive
            // donations gets the explanatory dialog instead of the giving flow.
            val onGiveButtonClick = { nearbyOrg: DoneeListItem ->
                // Start Giving
                if (nearbyOrg.canReceiveDonations) {
                    postAnalyticsEvent(AnalyticsEvent.NEARBY_ORG_GIVE(nearbyOrg.id, nearbyOrg.name))
                    navigationManager.startGarviVoForDonee(nearbyOrg.id, null, null, this@HomeActivity)
                } else {
                    postAnalyticsEvent(AnalyticsEvent.CANNOT_RECEIVE(nearbyOrg.name))
                    CannotReceiveDonationsDialog(this@HomeActivity).show()
                }
            }

            // Create NearbyOrgModule
            NearbyOrgModule(
                items,
                onGiveClick,
                onNearbyOrgButtonClick,
                onGiveButtonClick
            )
        }

    /**
     * Create View module for Favorites.
     **/
    private fun createFavoritesModule(favoriteDonees: List<FavoriteDonee>): HomeModule.FavoritesModule? =
        favoriteDonees.takeIf { it.isNotEmpty() }?.let { donees ->
            FavoritesModule(
                donees,
                onItemClick = { openFavoriteDonee(it) },
                onItemGiveClick = { openFavoriteDoneeGiving(it) },
                onViewMoreClick = { viewMoreClicked() }
            )
        }

    /**
     * Create View module for Dynamic Banner.
     **/
    private fun createDynamicBannerModule(dynamicBanners: List<DynamicBanner>): BannerModule? {
        // Only the first banner is considered; the rest of the list is ignored.
        if (dynamicBanners.isEmpty()) return null
        val banner = dynamicBanners.first()
        // A banner is hidden when it cannot show today, or when its URL is empty.
        if (!banner.canShowToday()) return null
        if (banner.url.isEmpty()) return null
        // A dismissal hides a banner only while the stored type equals its type. For example, if
        // type A was dismissed and the server sends type B, this check passes.
        if (banner.type == getLatestHomeBannerTypeUseCase() && isHomeBannerDismissedUseCase()) return null
        // When the type changes, the stored banner settings are cleared and the new type is
        // recorded before the module is built.
        if (banner.type != getLatestHomeBannerTypeUseCase()) {
            clearHomeBannerSettingsUseCase()
            setLatestHomeBannerTypeUseCase(banner.type)
        }
        // Read after any type change, so the module gets the values that apply to the current
        // banner type.
        val shouldClearCache = shouldClearWebViewCacheUseCase()
        val currentBannerType = getLatestHomeBannerTypeUseCase()
        // The lambdas read and write the stored banner settings, so the module's state survives a
        // rebuild.
        return BannerModule(
            banner,
            shouldClearCache,
            { setShouldClearWebViewCacheUseCase(false) },
            { isVisible -> onBannerVisibilityChanged(isVisible) },
            { isReadyToDismissHomeBannerUseCase() },
            { isBannerCloseEvent(banner.closeEventTag) },
            currentBannerType,
            { setLatestHomeBannerTypeUseCase(it) },
            { uri ->
                postAnalyticsEvent(AnalyticsEvent.BANNER(banner.selectedEventTag))
                // A deep link is handled before the banner is marked ready to dismiss.
                handleDeepLink(uri)
                setIsReadyToDismissHomeBannerUseCase(true)
            }
        )
    }

    /**
     * Records the close, persists the dismissed flag and removes the banner from the list; it
     * always returns false.
     */
    private fun isBannerCloseEvent(closeEventTag: String): Boolean {
        postAnalyticsEvent(AnalyticsEvent.BANNER_CLOSE(closeEventTag))
        setIsHomeBannerDismissedUseCase(true)
        updateModule(null, HomeModuleType.DYNAMIC_BANNERS)
        return false
    }

    /**
     * Create View module for 'Enable Location'.
     **/
    private fun createLocationModule(): EnableLocationModule? {
        // Returns null when permission is granted, so the module only shows while location is
        // unavailable.
        return locationPermissionService.getPermissionState().let { permissionState ->
            if (permissionState == PermissionState.GRANTED) {
                return@let null
            }
            // Either denial state sends the click to app settings; any other non-granted state
            // shows the system prompt through requestLocationPermission.
            val canRequestAgain = permissionState == PermissionState.DENIED_ONCE
                    || permissionState == PermissionState.DENIED_PERMANENTLY
            EnableLocationModule(canRequestAgain, {
                if (canRequestAgain) openAppSettings() else requestLocationPermission()
            })
        }
    }

    /**
     * Opens the full favorites list after logging the view-more tap.
     */
    private fun viewMoreClicked() {
        postAnalyticsEvent(AnalyticsEvent.VIEW_MORE)
        navigationManager.showFavorites(this)
    }

    private fun showDoneeGivingDialog(
        doneeId: String,
        doneeName: String,
        isStartGarviVo: Boolean,
        canReceiveDonations: Boolean
    ) {
        // isStartGarviVo receives isRegistered. An unregistered donee gets the invite dialog
        // instead of the giving flow.
        if (isStartGarviVo) {
            // Even a registered donee may be unable to receive donations; in that case the
            // explanatory dialog is shown instead of the giving flow.
            if (canReceiveDonations) {
                navigationManager.startGarviVoForDonee(doneeId, null, null, this)
            } else {
                postAnalyticsEvent(AnalyticsEvent.CANNOT_RECEIVE(doneeName))
                CannotReceiveDonationsDialog(this).show()
            }
        } else {
            // Confirming the invite dialog opens the donee invite screen for this id.
            InviteDoneeDialog(this, doneeName) {
                navigationManager.showDoneeInvite(this, doneeId)
            }.show()
        }
    }

    /**
     * Click on 'Yes' Place of worship, and make it default.
     **/
    private fun onPlaceOfWorshipYesClicked(placeOfWorship: PlaceOfWorship) {
        // The click and the completed change are logged as separate events; the second fires only
        // after the call succeeds.
        postAnalyticsEvent(AnalyticsEvent.POW_YES_CLICK(placeOfWorship.doneeId, placeOfWorship.name))
        // Marks the module as loading while setTrueHome runs; the reload after success clears the
        // flag.
        applyPlaceOfWorshipFavorite()
        runInteraction({ favoriteAndHomeInteractor.setTrueHome(placeOfWorship.doneeId) }) { _: String ->
            postAnalyticsEvent(AnalyticsEvent.POW_SET(placeOfWorship.doneeId, placeOfWorship.name))
            startDonorHomeJob()
        }
    }

    private fun onPlaceOfWorshipDismissed(placeOfWorship: PlaceOfWorship) {
        postAnalyticsEvent(AnalyticsEvent.POW_DISMISSED(placeOfWorship.doneeId, placeOfWorship.name))
        // Persisting the flag keeps the suggested place of worship out of future renders.
        setIsPOWYesNoDismissedUseCase(true)
        // Removes the module from the current list right away, without refetching.
        updateModule(null, HomeModuleType.PLACE_OF_WORSHIP)
    }

    /**
     * Start the recent gift coroutine.
     **/
    private fun onRecentGiftClicked(position: Int, recentGifting: RecentGift) {
        postAnalyticsEvent(AnalyticsEvent.RECENT_GIFT(recentGifting.doneeId, recentGifting.doneeName, position))
        // The donee is fetched fresh by id, so the giving decision uses current registration and
        // donation status.
        activityScope.launch {
            runInteraction({ getDoneeInteractor.getDoneeInfo(recentGifting.doneeId) }) { donee: Donee ->
                showDoneeGivingDialog(donee.id, donee.name, donee.isRegistered, donee.canReceiveDonations)
            }
        }
    }

    /**
     * Update visibility of the banner.
     **/
    private fun onBannerVisibilityChanged(isVisible: Boolean) {
        // A banner reported as not visible turns off the cache-clear flag, so the next
        // BannerModule is built with shouldClearCache false.
        if (!isVisible) setShouldClearWebViewCacheUseCase(false)
        if (isVisible) updateModule(null, HomeModuleType.DYNAMIC_BANNERS)
    }

    // Replaces the module of the given type, or removes it when newModule is null
    private fun updateModule(newModule: HomeModule?, moduleType: HomeModuleType) {
        // Works on a copy of the displayed list, so the view is not changed until the new list is
        // assigned.
        val newModules = homeContentView.modules.toMutableList()
        var index = -1
        for (i in newModules.indices) {
            val module = newModules[i]
            if (module.moduleType == moduleType) {
                index = i
                break
            }
        }
        // Only the first module of the given type is removed; if the type is absent, nothing is
        // removed.
        if (index >= 0) {
            newModules.removeAt(index)
        }
        // When the type was found, the new module takes the old one's index, so a replacement
        // keeps the server-given order. A null newModule leaves the entry removed.
        newModule?.let { module -> newModules.add(index, module) }
        // The list is handed over through post, so the modules are set from the view's message queue
        // rather than inside the click or callback that asked for the change.
        homeContentView.post { homeContentView.modules = newModules }
    }
}
