/*
 * Runs the launch screen: it shows a Compose splash animation, does startup housekeeping in
 * onCreate, and decides where to send the user once the animation ends. Control passes from
 * launchAfterAnimation through an optional app-version check into processIntentData. That method
 * tries a Firebase Dynamic Link first and falls back to routing the raw intent URI by scheme and
 * host. Each destination goes through navigateWhenReady, which may show an intro screen first and
 * then finishes this activity. animationJob is the shared state: onStop cancels and clears it, and
 * the version-check callbacks and onAnimationDone read isSessionCancelled so they stop routing
 * once the activity has stopped.
 */
package com.galdatia.android.presentation.features.home.splash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsEvent
import app.dialogs.ImageConfirmDialog
import logging.Logger as AppLogger
import app.donation.DonationProfile as DeeplinkDestination
import app.donation.UpdateStatus
import app.donation.model.NetworkStatus
import resources.UpdateDialogResources
import screens.SplashScreen
import app.ui.disableFitsSystemWindows
import app.ui.enableTransientSystemBars
import app.ui2.getNetworkType
import app.ui2.isJson
import com.galdatia.android.base.navigation.NavigationManager
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.domain.usecase.SetupFullstoryUseCase
import donation.settings.actions.FlagReader as IsFirstDonorLaunchUseCase
import donation.settings.actions.SessionSettingsClearer as ClearSessionSettingsUseCase
import donation.settings.actions.DonorFlagClearer as ClearHasSignedInOnAppSessionUseCase
import app.migration.MigrationStarter as MigratePreferencesUseCase
import app.analytics.PostUserProfileToAnalyticsUseCase as PostUserProfileUseCase
import app.backup.RestoreBackupUseCase as RestoreBackupUc
import app.integrity.PlayIntegrityManager as SetupPlayIntegrityServiceUseCase
import app.donor.location.LocationPromptPolicy as ShouldShowLocationPrimerUseCase
import app.interactor.GetIsAuthenticatedInteractor as AuthInteractor
import app.interactor.GetAppVersionStatusInteractor as VersionInteractor
import app.interactor.LegacyUpgradeInteractor as LegacyInteractor
import app.interactor.GetDoneeInteractor as DoneeInteractor
import app.interactor.ContentUriResolver as DeeplinkInteractor
import com.google.firebase.Firebase
import com.google.firebase.dynamiclinks.dynamicLinks
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.kodein.di.instance

@SuppressLint("CustomSplashScreen")
class SplashActivity : KtAndroidActivity() {
    /**
     * Coroutine started when the splash animation ends; null before that and after onStop, which
     * isSessionCancelled treats as cancelled.
     */
    private var animationJob: Job? = null

    //region Injection
    private val navigationManager by instance<NavigationManager>()
    private val isFirstDonorLaunchUseCase by instance<IsFirstDonorLaunchUseCase>()
    private val clearSessionSettingsUseCase by instance<ClearSessionSettingsUseCase>()
    private val clearHasSignedInOnAppSessionUseCase by instance<ClearHasSignedInOnAppSessionUseCase>()
    private val migratePreferencesUseCase by instance<MigratePreferencesUseCase>()
    private val postUserProfileToAnalyticsUseCase by instance<PostUserProfileUseCase>()
    private val restoreBackupUseCase by instance<RestoreBackupUc>()
    private val setupFullstoryUseCase by instance<SetupFullstoryUseCase>()
    private val setupPlayIntegrityServiceUseCase by instance<SetupPlayIntegrityServiceUseCase>()
    /**
     * Unlike the other injected fields, this one is built with this activity passed as the factory
     * argument.
     */
    private val shouldShowLocationPrimerUseCase by instance<AppCompatActivity, ShouldShowLocationPrimerUseCase>(arg = this)

    private val getIsAuthenticatedInteractor by instance<AuthInteractor>()
    private val getAppVersionStatusInteractor by instance<VersionInteractor>()
    private val legacyUpgradeInteractor by instance<LegacyInteractor>()
    private val getDoneeInteractor by instance<DoneeInteractor>()
    private val deeplinkInteractor by instance<DeeplinkInteractor>()
    //endregion

    //region Helper functions

    private fun parseDeeplinkPath(data: Uri): Pair<String?, String?> {
        // Returns the matched keyword and the segment right after it, not an id and a name,
        // although callers destructure them under those names. For example, /nonprofit/abc gives
        // ("nonprofit", "abc").
        val segments = data.pathSegments ?: return null to null
        val markerIndex = segments.indexOfFirst { it in pathKeywords }
        // A keyword that is the last segment has nothing after it, so /x/nonprofit gives (null,
        // null), the same as a path with no keyword.
        return if (markerIndex < 0 || markerIndex + 1 >= segments.size) {
            null to null
        } else {
            segments[markerIndex] to segments[markerIndex + 1]
        }
    }

    /**
     * True both after cancellation and when no job exists, so callbacks also stop once onStop has
     * nulled the field.
     */
    private fun isSessionCancelled(): Boolean = animationJob?.isCancelled ?: true

    /**
     * Defers navigation until after the location primer has been shown if needed,
     * then finishes this activity.
     */
    private fun navigateWhenReady(action: () -> Unit) {
        // The intro is shown only when the primer policy asks for it and the first-launch flag is
        // set; otherwise the action runs at once.
        if (
            shouldShowLocationPrimerUseCase.shouldShowLocationPrompt() &&
                isFirstDonorLaunchUseCase.isFlagSet()
        ) {
            // Registered before the intro starts so that the deferred navigation and finish run
            // when the intro returns a result.
            addActivityResultListener {
                action()
                finish()
            }
            navigationManager.showIntro(activity = this)
        } else {
            action()
            finish()
        }
    }

    //endregion

    //region Navigation

    private fun extractQueryParams(data: Uri) {
        // Builds a flat map from the query and posts it to analytics through navigateWithParams;
        // nothing here navigates. For example, ?a=1&p={"x":2} gives a="1" and x=2. A JSON value's
        // own key replaces the query name, and later keys overwrite earlier ones.
        val queryParams = mutableMapOf<String, Any>()
        for (param in data.queryParameterNames) {
            val value = data.getQueryParameter(param) ?: continue
            if (isJson(value)) {
                // JSON values are flattened into the map by their own keys
                val jsonObject = JSONObject(value)
                for (key in jsonObject.keys()) {
                    queryParams[key] = jsonObject[key]
                }
            } else {
                queryParams[param] = value
            }
        }
        navigateWithParams(queryParams)
    }

    private fun launchAfterAnimation() {
        // The coroutine runs in activityScope and the handle is kept so that onStop can cancel it.
        animationJob = activityScope.launch {
            // The legacy upgrade and the version check run only when getNetworkType reports NONE;
            // any other network state goes straight to openHome.
            if (getNetworkType(this@SplashActivity) == NetworkStatus.NONE) {
                runInteraction(
                    interactorMethod = { legacyUpgradeInteractor.upgrade() },
                    callback = {
                        delay(1000)
                        if (isSessionCancelled()) return@runInteraction
                        runInteraction(
                            interactorMethod = { getAppVersionStatusInteractor.getVersionStatus() },
                            onFailure = {
                                onAnimationDone()
                                true
                            },
                            callback = { updateStatus ->
                                if (isSessionCancelled()) return@runInteraction
                                when (updateStatus) {
                                    // A mandatory update offers only update or exit: declining
                                    // finishes the activity without routing the intent.
                                    UpdateStatus.MUST_BE_UPDATED -> {
                                        ImageConfirmDialog(
                                            context = this@SplashActivity,
                                            messageId = UpdateDialogResources.mandatoryUpdateMessage,
                                            drawableId = UpdateDialogResources.updateImage,
                                            positiveId = UpdateDialogResources.updateConfirmText,
                                            negativeId = UpdateDialogResources.updateDeclineText,
                                            isConfirmedListener = { confirmed ->
                                                if (confirmed) navigationManager.showAlerts(this@SplashActivity) else finish()
                                            },
                                        ).show()
                                    }
                                    // An optional update lets the user decline and carry on with
                                    // normal intent routing through onAnimationDone.
                                    UpdateStatus.MAY_BE_UPDATED -> {
                                        ImageConfirmDialog(
                                            context = this@SplashActivity,
                                            messageId = UpdateDialogResources.optionalUpdateMessage,
                                            drawableId = UpdateDialogResources.updateImage,
                                            positiveId = UpdateDialogResources.updateConfirmText,
                                            negativeId = UpdateDialogResources.updateDeclineText,
                                            isConfirmedListener = { confirmed ->
                                                if (confirmed) navigationManager.showAlerts(this@SplashActivity) else onAnimationDone()
                                            },
                                        ).show()
                                    }
                                    // Any status not named in this when does nothing, so the user
                                    // stays on the splash screen.
                                    UpdateStatus.UP_TO_DATE -> {
                                        onAnimationDone()
                                    }
                                    else -> {}
                                }
                            },
                        )
                    },
                )
            } else {
                openHome()
            }
        }
        // Posted as soon as the coroutine is launched, without waiting for it to finish.
        postAnalyticsEvent(AnalyticsEvent.SplashShown)
    }

    private fun openDonee(doneeId: String) {
        navigateWhenReady {
            navigationManager.showProfileImage(
                activity = this,
                doneeId = doneeId,
            )
        }
    }

    /**
     * amount defaults to null, and every caller in this class leaves it that way.
     */
    private fun openDonateScreen(doneeId: String, amount: Long? = null) {
        navigateWhenReady {
            navigationManager.showDoneeSearch(
                activity = this,
                doneeId = doneeId,
                amount = amount,
            )
        }
    }

    private fun openDonorProfile() {
        navigateWhenReady {
            // The auth check runs inside the deferred action, so the choice between checkout and
            // sign-in is made after any intro screen.
            runInteraction(
                interactorMethod = { getIsAuthenticatedInteractor.isAuthenticated() },
                callback = { isAuthenticated ->
                    if (isAuthenticated) {
                        navigationManager.showCheckout(activity = this)
                    } else {
                        navigationManager.showPickAuthentication(activity = this)
                    }
                },
            )
            finish()
        }
    }

    private fun openSummary(year: Int?) {
        navigateWhenReady {
            navigationManager.showGivingSummary(activity = this, year = year)
            finish()
        }
    }

    private fun openHome() {
        navigateWhenReady {
            navigationManager.showCardList(activity = this)
        }
    }

    private fun onAnimationDone() {
        // Guards against routing after onStop, because dialog listeners and the version-check
        // failure path call this later.
        if (!isSessionCancelled()) processIntentData()
    }

    private fun processIntentData() {
        if (intent.data != null) {
            // Firebase is tried first; when it has no link, or fails, the raw intent URI is routed
            // by startIntentProcessing instead.
            val dynamicLinkTask = Firebase.dynamicLinks.getDynamicLink(intent)
            dynamicLinkTask.addOnSuccessListener(this) { result ->
                result?.link?.let { uri ->
                    val scheme = uri.scheme ?: ""
                    val host = uri.host ?: ""
                    // The open event is posted here only for a resolved Firebase link; the
                    // fallback path posts its own event, so each URI is logged once.
                    val (contextDoneeId, contextDoneeName) = parseDeeplinkPath(uri)
                    postAnalyticsEvent(
                        AnalyticsEvent.DeeplinkOpened(
                            doneeName = contextDoneeName,
                            doneeId = contextDoneeId,
                            host = host,
                            scheme = scheme
                        )
                    )
                    // Every case except GivingSummary posts the destination's analytics values
                    // before navigating. An unresolved link goes to handleAppUri.
                    when (val destination = deeplinkInteractor.resolve(uri)) {
                        is DeeplinkDestination.DoneeProfile -> {
                            navigateWithParams(destination.analyticsValues)
                            openDonee(destination.doneeId)
                        }
                        is DeeplinkDestination.Cause -> {
                            navigateWithParams(destination.analyticsValues)
                            navigateWhenReady { navigationManager.showTrendingCause(this, destination.causeId) }
                        }
                        is DeeplinkDestination.DonorProfile -> {
                            navigateWithParams(destination.analyticsValues)
                            openDonorProfile()
                        }
                        is DeeplinkDestination.GivingSummary -> {
                            openSummary(destination.year)
                        }
                        null -> {
                            handleAppUri(uri)
                        }
                    }
                } ?: startIntentProcessing()
            }.addOnFailureListener(this) {
                AppLogger.error("error detecting a firebase dynamic link", it)
                startIntentProcessing()
            }
        } else {
            // An intent without data goes straight to the card list.
            openHome()
        }
    }

    private fun startIntentProcessing() {
        intent.data?.let { uri ->
            val scheme = uri.scheme ?: ""
            val host = uri.host ?: ""
            val (contextDoneeId, contextDoneeName) = parseDeeplinkPath(uri)
            postAnalyticsEvent(
                AnalyticsEvent.DeeplinkOpened(
                    doneeName = contextDoneeName,
                    doneeId = contextDoneeId,
                    host = host,
                    scheme = scheme
                )
            )

            when {
                scheme.isBlank() -> {
                    openHome()
                }
                host.contains("donorapp.example") -> {
                    if (uri.toString().contains("/donate/")) {
                        extractQueryParams(uri)
                        handleOgaLink(uri)
                    } else {
                        handleGaldatiaUri(contextDoneeId, contextDoneeName, uri)
                    }
                }
                host.contains("donorapp.onelink") -> {
                    handleOneLinkUri(uri)
                }
                scheme.contains("donorapp") -> {
                    handleGaldatiaUri(contextDoneeId, contextDoneeName, uri)
                }
                else ->
                    openHome()
            }
        }
    }

    private fun handleAppUri(data: Uri) {
        extractQueryParams(data)
        // Reads the params query value as JSON and uses its referred_org field as the donee id.
        // JSON that does not parse, a missing field or a blank value all fall through to openHome.
        // For example, params={"referred_org":"42"} opens the donate screen for 42.
        data.getQueryParameter("params")
            ?.let { runCatching { JSONObject(it) }.getOrNull()?.optString("referred_org") }
            ?.takeIf { it.isNotBlank() }
            ?.let { openDonateScreen(it) }
            ?: openHome()
    }

    private fun handleGaldatiaUri(
        contextDoneeId: String?,
        contextDoneeName: String?,
        data: Uri,
    ) {
        val pathPieces = data.pathSegments ?: emptyList()

        when {
            // This branch comes first, so a URI holding a path keyword with a following segment
            // opens the donate screen with that segment, ahead of the app, summary and profile
            // cases.
            !contextDoneeId.isNullOrBlank() && !contextDoneeName.isNullOrBlank() -> openDonateScreen(contextDoneeName)

            // Only a path that is exactly /app counts; a longer path that contains app does not
            // match.
            pathPieces.size == 1 && pathPieces[0] == "app" -> handleAppUri(data)

            // The year is taken from the third path segment when one exists, otherwise null.
            pathPieces.contains("summary") -> openSummary(pathPieces.getOrNull(2)?.toInt())

            pathPieces.contains("profile") -> openDonorProfile()

            else ->
                openHome()
        }
    }

    private fun handleOgaLink(data: Uri) {
        val link = data.toString()
        // Takes the text after the first "/donate/", keeps its first path segment, then keeps the
        // part after the last occurrence of the token given here. When the token is absent, the
        // whole segment is used.
        val doneeId = link.split("/donate/").getOrNull(1)?.split("/")?.firstOrNull()?.split("2j7wy5")?.lastOrNull()

        // The id found in the link is sent to the donee lookup, and the donate screen opens with
        // the id that the lookup returns.
        doneeId?.let { id ->
            runInteraction(
                interactorMethod = { getDoneeInteractor.getDoneeInfo(id) },
                callback = { openDonateScreen(it.id) },
            )
        } ?: openHome()
    }

    private fun handleOneLinkUri(uri: Uri) {
        val toString = uri.toString()
        // A OneLink URI without the marker cannot be unwrapped, so it goes home.
        val bestMatch = toString.indexOf("af_dp=")
        if (bestMatch < 0) {
            openHome()
            return
        }
        // The wrapped deep link follows the "af_dp=" marker
        val modifiedUri = Uri.parse(toString.substring(bestMatch + 6, toString.length))
        // The inner URI is routed through handleGaldatiaUri whatever its scheme or host, without
        // the checks in startIntentProcessing.
        val (contextDoneeId, contextDoneeName) = parseDeeplinkPath(modifiedUri)
        handleGaldatiaUri(
            contextDoneeId = contextDoneeId,
            contextDoneeName = contextDoneeName,
            data = modifiedUri,
        )
    }

    private fun navigateWithParams(params: Map<String, Any>) {
        // Only the analytics event type depends on the first-launch flag; the parameters are
        // posted the same way in both cases.
        if (isFirstDonorLaunchUseCase.isFlagSet()) {
            postAnalyticsEvent(AnalyticsEvent.FirstLaunchDeeplinkParams(params))
        } else {
            postAnalyticsEvent(AnalyticsEvent.DeeplinkParams(params))
        }
    }

    //endregion

    //region Activity Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Routing waits for the Compose splash to report that its animation has ended.
        setContent { SplashScreen(onAnimationEnd = ::launchAfterAnimation) }
        enableTransientSystemBars()
        disableFitsSystemWindows()

        // These three calls finish before onCreate returns, so they are done before any routing
        // starts.
        migratePreferencesUseCase.migrate()
        clearSessionSettingsUseCase.clearSession()
        clearHasSignedInOnAppSessionUseCase.clearFlag()

        // Runs in lifecycleScope rather than the animation job, so onStop does not cancel it. The
        // steps run one after another in this order.
        lifecycleScope.launch {
            restoreBackupUseCase()

            // Posting the user profile to analytics depends on the same NONE network check used
            // before the version check.
            if (getNetworkType(this@SplashActivity) == NetworkStatus.NONE) {
                postUserProfileToAnalyticsUseCase()
            }
            setupFullstoryUseCase()
            setupPlayIntegrityServiceUseCase.checkIntegrity()
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancelling and nulling the job makes isSessionCancelled return true, which stops any
        // pending dialog or version-check routing.
        animationJob?.apply { if (isActive) cancel() }
        animationJob = null
    }

    //endregion

    companion object {
        /**
         * Builds an explicit intent for this activity with no data, so processIntentData will go
         * to the card list.
         */
        fun createIntent(from: Context) = Intent(from, SplashActivity::class.java)

        /**
         * Path segments that parseDeeplinkPath treats as markers; the first one found in the path
         * is used.
         */
        private val pathKeywords = listOf("church", "nonprofit", "donee", "church_home", "nonprofit_home")
    }
}
