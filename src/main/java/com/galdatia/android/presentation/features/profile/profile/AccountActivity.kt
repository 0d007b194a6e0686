/*
 * Shows the account screen: bottom-tab navigation, the donor's name and image, lifetime
 * contribution totals, a list of navigation rows, and one profile notification banner chosen from
 * a priority list of sign-in outcomes. onCreate wires the tab clicks, starts loadAccountDetails,
 * and fetches the version string for the build label. Results arrive through runInteraction
 * callbacks that write into contentView, which also holds the notification state
 * (profileNotificationsInPriorityOrder, currentNotification, accountTypesListener) shared by
 * handleNotification and the activity-result listener. Screens opened from the banner, name, image
 * and rows register listenForNotificationResults, so the extras they return can update the name
 * and switch the banner.
 */
package com.galdatia.android.presentation.features.profile.profile

import analytics.AnalyticsEvent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.galdatia.android.R
import com.galdatia.android.base.navigation.NavigationManager
import com.galdatia.android.domain.data.home.EngagementHomeResponse
import com.galdatia.android.domain.data.settings.BuildEnvironment
import app.usecase.screen.GetEngagementHomeUseCase
import app.interactor.GetAccountDonationDataInteractor
import app.interactor.GetDonorProfileInteractor
import app.interactor.GetDonorProfileInteractor.DonorProfileState
import app.interactor.ProfileNotificationInteractor as GetProfileNotificationInteractor
import app.interactor.VersionNameInteractor as GetVersionNameInteractor
import app.interactor.SignInOutcome
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.features.profile.AccountNavigationManager
import com.galdatia.android.presentation.features.profile.view.AccountNavigationListView
import com.galdatia.android.presentation.general.widgets.BottomNavigationBar
import app.donation.model.DollarAmount
import app.donation.model.NetworkStatus
import app.dialogs.ButtonSheetDialog
import app.util.formatWholeAmount
import kotlinx.coroutines.launch
import app.navigation.model.NavigationItem
import org.kodein.di.instance
import app.model.GivingResult
import app.model.isSuccess
import app.ui2.getCurrentStage
import app.ui2.getNetworkType
import app.ui2.saveCurrentStage

class AccountActivity: KtAndroidActivity() {

    /**
     * Passed as the screen name to postTabSelectedEvent on every tab click; the !! makes
     * construction throw if ProfileItem has a null title.
     */
    val profileTitle = NavigationItem.ProfileItem().title!!

    /**
     * Read only after setContentView in onCreate, which is where the layout holding R.id.content
     * is set.
     */
    private val contentView by lazyFindView<AccountContentView>(R.id.content)

    /**
     * These dependencies are resolved from the Kodein container through instance() when first
     * used.
     */
    private val getDonorProfileInteractor: GetDonorProfileInteractor by instance()
    private val getAccountDonationDataInteractor: GetAccountDonationDataInteractor by instance()
    private val navigationManager: NavigationManager by instance()
    private val accountNavigationManager: AccountNavigationManager by instance()
    private val getVersionNameInteractor: GetVersionNameInteractor by instance()
    private val getProfileNotificationInteractor: GetProfileNotificationInteractor by instance()
    private val buildEnvironment: BuildEnvironment by instance()
    private val getEngagementHomeUseCase: GetEngagementHomeUseCase by instance()
    private val sharedPreferences: SharedPreferences by instance()

    /**
     * Keeps the last version string so the stage-change listener can rebuild the build label; it
     * stays empty until the version interaction succeeds.
     */
    private var appVersion: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)

        // Every tab click posts analytics first. SEARCH, HOME and GIVING open their screen and
        // finish this activity, so it does not stay underneath; any other tab does nothing.
        contentView.onNavigationTabClick = {
            postTabSelectedEvent(profileTitle, it)

            when (it) {
                BottomNavigationBar.Tab.SEARCH -> {
                    navigationManager.showOnboarding(this)
                    finish()
                }

                BottomNavigationBar.Tab.HOME -> {
                    navigationManager.showCardList(this)
                    finish()
                }

                BottomNavigationBar.Tab.GIVING -> {
                    navigationManager.showGivingSummary(this)
                    finish()
                }

                else -> {
                }
            }
        }

        loadAccountDetails()
        // Builds the build label. Outside STAGE it is the bare version. In STAGE a saved stage is
        // appended, so version "1.0" with stage "qa" gives "1.0 - qa", while a saved "none" gives
        // just "1.0".
        runInteraction(
            interactorMethod = {
                getVersionNameInteractor.getVersionName()
            },
            onSuccess = { version ->
                appVersion = version
                val buildVersion = if (buildEnvironment != BuildEnvironment.STAGE) {
                    version
                } else {
                    // In STAGE the label becomes clickable. Choosing a stage saves it, rebuilds
                    // the label from appVersion with the same "none" rule, and shows the restart
                    // message.
                    contentView.setUpBuildVersionClick()
                    contentView.onApiStackChangedListener = { stage ->
                        saveCurrentStage(this, stage)
                        val stageMessage = if (stage == "none") "" else " - $stage"
                        contentView.setBuildVersion(
                            String.format(
                                getString(R.string.build_version),
                                "$appVersion$stageMessage"
                            )
                        )
                        showErrorMessage(R.string.restart_message)
                    }
                    // The stored value "none" means no stage suffix is shown.
                    val savedStage = getCurrentStage(this)
                    val stage = if (savedStage == "none") "" else " - $savedStage"
                    "$version$stage"
                }
                contentView.setBuildVersion(String.format(getString(R.string.build_version),
                    buildVersion))
            }
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the event is posted again each time the user comes back from a
        // screen opened here.
        postAnalyticsEvent(AnalyticsEvent.ProfileScreen)
    }

    /**
     * Maps one SignInOutcome to the banner. DuplicateAccounts shows the merge prompt unless the
     * don't-ask-again flag is set, and in that case falls back to showCurrentNotification. Failure
     * shows the merge-request alert, Loading shows the complete-profile prompt, and Idle hides the
     * banner.
     */
    private fun handleNotification(notification: SignInOutcome) {
        when (notification) {
            is SignInOutcome.DuplicateAccounts -> {
                if (!sharedPreferences.getBoolean("shared_pref_merge_account_dont_ask_again", false)) {
                    showDuplicateAccountsNotification(notification)
                } else {
                    showCurrentNotification()
                }
            }
            is SignInOutcome.Failure -> showMergeRequestNotification()
            is SignInOutcome.Loading -> showCompleteProfileNotification()
            is SignInOutcome.Idle -> contentView.hideProfileNotification()
        }
    }

    private fun showCompleteProfileNotification() {
        // Defaults to true, so the prompt keeps appearing until the user closes it once; the close
        // handler below stores false.
        val profileCompleted = sharedPreferences.getBoolean("shared_pref_show_complete_profile_notification", true)
        if (profileCompleted) {
            contentView.showProfileNotification(
                message = getString(R.string.profile_notification_complete_profile_title),
                ctaText = getString(R.string.profile_notification_cta),
                iconRes = R.drawable.ic_incomplete_label,
                showCloseIcon = true
            )
        }
        // The CTA and close handlers are assigned even when the flag keeps the banner hidden. The
        // CTA opens profile editing and then listens for its result.
        contentView.onProfileNotificationCtaClick = {
            accountNavigationManager.showEditProfile(this, "extra_donor_name", "extra_incomplete_profile")
            listenForNotificationResults()
        }
        // Closing hides the banner and stores false, so later calls leave the prompt hidden.
        contentView.onProfileNotificationCloseClick = {
            contentView.hideProfileNotification()
            sharedPreferences.edit().putBoolean("shared_pref_show_complete_profile_notification", false).apply()
        }
    }

    private fun showDuplicateAccountsNotification(signInOutcome: SignInOutcome.DuplicateAccounts) {
        // Stores a lambda that returns these sign-in types, so listenForNotificationResults can
        // rebuild this banner later; it is set before the flag check.
        contentView.accountTypesListener = { signInOutcome.signInTypes }
        if (!sharedPreferences.getBoolean("shared_pref_merge_account_dont_ask_again", false)) {
            contentView.showProfileNotification(
                message = getString(R.string.profile_notification_duplicate_accounts_title),
                ctaText = getString(R.string.profile_notification_merge_account),
                iconRes = R.drawable.ic_active_card_flow_icon
            )
            // The CTA opens the merge flow with the same sign-in types and listens for what it
            // returns.
            contentView.onProfileNotificationCtaClick = {
                accountNavigationManager.showMergeAccounts(this, signInOutcome.signInTypes)
                listenForNotificationResults()
            }
        }
    }

    private fun showMergeRequestNotification() {
        // Shows a two-line alert built from message and message2, with no CTA text passed.
        contentView.showProfileNotification(
            message = getString(R.string.profile_notification_alert),
            message2 = getString(R.string.profile_notification_retry_alert),
            iconRes = R.drawable.ic_partner_icon
        )
    }

    // resume active notification
    private fun showCurrentNotification() {
        // contentView.lastNotification() is called before currentNotification is read; a null
        // current value falls back to Idle, which hides the banner.
        contentView.lastNotification()
        handleNotification(contentView.currentNotification ?: SignInOutcome.Idle)
    }

    /**
     * Each call registers a listener for the next returned result; a result with null data is
     * ignored. The donor name is updated whenever it is present. After that, only the first
     * matching branch runs, in this order: duplicate-account CTA, merge request,
     * incomplete-profile flag, and otherwise a fallback to the current notification.
     */
    private fun listenForNotificationResults() {
        addActivityResultListener {
            val result = it.data
            if (result != null) {
                val donorName = result.getStringExtra("extra_donor_name")
                if (donorName != null) {
                    contentView.setDonorName(donorName)
                }
                // The extra key must match, character for character, the one the launched screen
                // writes. The duplicate branch is skipped when the user chose not to be asked
                // again.
                if (result.getBooleanExtra("show_duplicate_acccount_cta", false) && !sharedPreferences.getBoolean("shared_pref_merge_account_dont_ask_again", false)) {
                    // Null when showDuplicateAccountsNotification never ran on this screen, and in
                    // that case the banner is hidden.
                    val duplicateAccountTypes = contentView.accountTypesListener?.invoke()
                    if (duplicateAccountTypes != null) {
                        showDuplicateAccountsNotification(SignInOutcome.DuplicateAccounts(duplicateAccountTypes))
                    } else {
                        contentView.hideProfileNotification()
                    }
                } else if (result.getBooleanExtra("show_merge_request_notifications", false)) {
                    // Records Failure as the current notification before showing its alert, so
                    // later fallbacks through currentNotification return to it.
                    contentView.lastNotification()
                    contentView.setCurrentNotification(SignInOutcome.Failure)
                    showMergeRequestNotification()
                } else if (result.hasExtra("extra_incomplete_profile")) {
                    // When the extra is true, the prompt is shown only if Loading's kind is at
                    // least that of the current notification, with a null current treated as Idle.
                    val incompleteProfile =  result.getBooleanExtra("extra_incomplete_profile", false)
                    if (incompleteProfile) {
                        // only shown when it ranks at least as high as the current notification
                        if (SignInOutcome.Loading.kind >= (contentView.currentNotification ?: SignInOutcome.Idle).kind)
                            showCompleteProfileNotification()
                    } else {
                        // A false value removes Loading from the priority list and redraws
                        // whatever the current notification is.
                        contentView.profileNotificationsInPriorityOrder.remove(SignInOutcome.Loading)
                        handleNotification(contentView.currentNotification ?: SignInOutcome.Idle)
                    }
                } else {
                    // Any other result shows the current notification if the priority list still
                    // holds entries, and hides the banner otherwise.
                    if (contentView.profileNotificationsInPriorityOrder.isNotEmpty()) {
                        showCurrentNotification()
                    } else {
                        contentView.hideProfileNotification()
                    }
                }
            }
        }

    }

    /**
     * Chooses its work from getNetworkType. NONE loads notifications, profile, navigation rows and
     * donation data; NETWORK_NOT_CONNECTED shows a retry sheet; every other status does nothing.
     */
    private fun loadAccountDetails() {
        when (getNetworkType(this)) {
            NetworkStatus.NONE -> {
                // The notifications are copied into a mutable list so listenForNotificationResults
                // can remove entries later; the current notification is then drawn.
                runInteraction(
                    interactorMethod = {
                        getProfileNotificationInteractor.getProfileNotifications()
                    },
                    onSuccess = {
                        contentView.profileNotificationsInPriorityOrder = it.toMutableList()
                        handleNotification(contentView.currentNotification ?: SignInOutcome.Idle)
                    }
                )
                // The interactor delivers a batch of profile states, and each one is handled in
                // order. An empty state shows an error; a loaded state fills in the name and image
                // and reassigns the click handlers, so the last loaded state wins.
                runInteraction(
                    interactorMethod = {
                        getDonorProfileInteractor.getChannel(startLifecycleTracker)
                    },
                    onSuccess = { states ->
                        for (state in states) {
                            when(state) {
                                is DonorProfileState.EmptyProfileState -> showErrorMessage(
                                    R.string.error_your_profile)
                                is DonorProfileState.LoadedProfileState -> {
                                    contentView.setDonorName(state.donor.name)
                                    contentView.onDonorNameClick = {
                                        postAnalyticsEvent(AnalyticsEvent.DonorNameClick)
                                        accountNavigationManager.showEditProfile(
                                            this, "extra_donor_name", "extra_incomplete_profile")
                                        listenForNotificationResults()
                                    }
                                    contentView.setDonorImage(state.donor.imageUrl, state.donor.initials)
                                    // Launched in lifecycleScope, so the request is cancelled with
                                    // the activity. The badge URL comes through a chain of safe
                                    // calls and may be null, in which case null is passed on.
                                    lifecycleScope.launch {
                                        val result = getEngagementHomeUseCase.getEngagementHome()
                                        if (result.isSuccess) {
                                            contentView.updateDonorImageLevel(
                                                (result as GivingResult.Success<EngagementHomeResponse>).payload.donorHome?.homeDrp?.drpTierInfo?.badgeUrl
                                            )
                                        }
                                    }
                                    // With no image URL, the click starts the upload flow. The
                                    // result listener is registered before navigating so the
                                    // returned result is caught; an OK result posts analytics and
                                    // shows the message from the named extra. With an image, the
                                    // click opens profile editing instead.
                                    contentView.onDonorImageClick = {
                                        if (state.donor.imageUrl.isNullOrBlank()) {
                                            postAnalyticsEvent(AnalyticsEvent.DonorImageUpload)
                                            addActivityResultListener {
                                                if (it.resultCode == RESULT_OK) {
                                                    postAnalyticsEvent(AnalyticsEvent.ImageUpdated)
                                                    val message = it.data?.getStringExtra(
                                                        "image_updated_success_message")
                                                    if (message != null) {
                                                        showMessage(message)
                                                    }
                                                }
                                            }
                                            navigationManager.showImageUpload(this,
                                                "image_updated_success_message")
                                        } else {
                                            postAnalyticsEvent(AnalyticsEvent.DonorImageClick)
                                            accountNavigationManager.showEditProfile(
                                                this, "extra_donor_name", "extra_incomplete_profile")
                                            listenForNotificationResults()
                                        }
                                    }
                                }
                            }
                        }
                    }
                )
                // The base rows appear in this order: edit profile, help, settings, payments,
                // contact. The list is mutable so the non-PROD row and the reminders row can be
                // added later. The help row opens showGivingHistory and listens for its result.
                val navigationItems = mutableListOf(
                    AccountNavigationListView.NavigationItem(
                        iconRes = R.drawable.ic_edit_profile,
                        titleRes = R.string.edit_profile
                    ) {
                        postAnalyticsEvent(AnalyticsEvent.EditProfileClick)
                        accountNavigationManager.showEditProfile(this, "extra_donor_name", "extra_incomplete_profile")
                        listenForNotificationResults()
                    },
                    AccountNavigationListView.NavigationItem(
                        iconRes = R.drawable.ic_help,
                        titleRes = R.string.get_help
                    ) {
                        postAnalyticsEvent(AnalyticsEvent.ProfileHelpClick)
                        accountNavigationManager.showGivingHistory(this, "extra_donor_name", "extra_incomplete_profile")
                        listenForNotificationResults()
                    },
                    AccountNavigationListView.NavigationItem(
                        iconRes = R.drawable.ic_setting,
                        titleRes = R.string.set_your_preferences
                    ) {
                        postAnalyticsEvent(AnalyticsEvent.ProfileSettingsClick)
                        accountNavigationManager.showSettings(this)
                    },
                    AccountNavigationListView.NavigationItem(
                        iconRes = R.drawable.ic_bank_card,
                        titleRes = R.string.manage_your_payment_methods
                    ) {
                        postAnalyticsEvent(AnalyticsEvent.ProfilePaymentClick)
                        accountNavigationManager.showManagePayments(this)
                    },
                    AccountNavigationListView.NavigationItem(
                        iconRes = R.drawable.ic_support,
                        titleRes = R.string.contact_us
                    ) {
                        postAnalyticsEvent(AnalyticsEvent.ProfileSupportClick)
                        accountNavigationManager.showContactUs(this)
                    }
                )

                // Every build environment other than PROD gets an extra row at the end that opens
                // payment methods.
                if (buildEnvironment != BuildEnvironment.PROD) {
                    navigationItems.add(AccountNavigationListView.NavigationItem(
                        iconRes = R.drawable.ic_nav_give,
                        titleRes = R.string.npo_details
                    ) {
                        navigationManager.showPaymentMethods(this)
                    })
                }

                // The rows are set now so the list shows before donation data arrives, and set
                // again after the reminders row may have been inserted.
                contentView.navigationList.setItems(navigationItems)
                // Fills in the contribution count and total. The total uses
                // DollarAmount.fromDoubleOrNull when that parses, and falls back to
                // formatWholeAmount on the raw value. Tapping the total opens giving history and
                // listens for its result.
                runInteraction(
                    interactorMethod = {
                        getAccountDonationDataInteractor.getAccountDonationData()
                    },
                    onSuccess = {
                        contentView.setContributionValue(
                            String.format(
                                getString(R.string.you_have_contributed),
                                it.lifetimeContributionNumber
                            ))
                        val dollarAmount = DollarAmount.factory.fromDoubleOrNull(
                            it.lifetimeContributionAmount)
                        val totalText = getString(R.string.total_in_galdatia_donations,
                            dollarAmount?.toDisplayString(false) ?:
                            it.lifetimeContributionAmount.formatWholeAmount())
                        contentView.setTotalAmount(totalText)
                        contentView.onContributionTotalClick = {
                            postAnalyticsEvent(AnalyticsEvent.ContributionTotalClick)
                            accountNavigationManager.showGivingHistory(
                                this,"extra_donor_name",
                                "extra_incomplete_profile")
                            listenForNotificationResults()
                        }
                        if (it.shouldShowRemindersMenuItem) {
                            // Index 2 puts reminders right after help, giving edit profile, help,
                            // reminders, settings, payments, contact, plus the non-PROD row if
                            // present.
                            navigationItems.add(2, AccountNavigationListView.NavigationItem(
                                iconRes = R.drawable.ic_schedule,
                                titleRes = R.string.reminders
                            ) {
                                postAnalyticsEvent(AnalyticsEvent.ContributionRowClick)
                                navigationManager.showReminders(this)
                            })
                        }
                        contentView.navigationList.setItems(navigationItems)
                    }
                )
            }
            // Retry calls loadAccountDetails again, so the network type is checked afresh each
            // time.
            NetworkStatus.NETWORK_NOT_CONNECTED -> {
                ButtonSheetDialog(
                    context = this,
                    titleRes = R.string.no_network_connection_alert,
                    actionRes = R.string.retry
                ) {
                    loadAccountDetails()
                }.show()
            }
            else -> {

            }
        }
    }

    companion object {
        /**
         * Builds an explicit Intent for this activity; the caller is responsible for starting it.
         */
        fun newIntent(from: Context): Intent = Intent(from, AccountActivity::class.java)
    }
}
