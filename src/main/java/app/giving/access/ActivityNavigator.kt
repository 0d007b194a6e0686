/*
 * ActivityNavigator implements Navigator by turning each navigation request into an Android
 * Intent, usually built by the target screen's own factory, and starting it from the Context or
 * Activity the caller passes in. Many Navigator entries just delegate to another method here, so
 * several names lead to the same screen. Launches come in four shapes: a plain start; a start for
 * result with a fixed request code that comes back to the calling Activity's onActivityResult; a
 * task reset that ends the current task and opens Home; and a TaskStackBuilder start that builds a
 * back stack before showing a detail screen. Some methods cast their Context to Activity to
 * suppress the open animation, so they need a real Activity. The class keeps no fields, so calls
 * do not depend on each other or on their order.
 */
package app.giving.access

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.view.View
import androidx.core.app.TaskStackBuilder
import app.navigation.Navigator
import com.galdatia.android.domain.data.Donee
import app.ui.withClearTaskFlags
import com.galdatia.android.interactor.model.SearchResult
import com.galdatia.android.presentation.features.giving.doneeprofile.DoneeProfile
import com.galdatia.android.presentation.general.widgets.BottomNavigationBar
import com.galdatia.android.model.valueobjects.EmailAddress
import com.galdatia.android.model.valueobjects.EntityName
import com.galdatia.android.presentation.features.auth.password.PasswordRecoveryActivity
import com.galdatia.android.presentation.features.auth.pick.PickAuthenticationActivity
import com.galdatia.android.presentation.features.developer.tools.DeveloperToolsActivity
import com.galdatia.android.presentation.features.giving.accountrecognized.AccountRecognizedActivity
import com.galdatia.android.presentation.features.giving.chooseamount.ChooseAmountActivity
import com.galdatia.android.presentation.features.giving.creatememo.CreateMemoActivity
import com.galdatia.android.presentation.features.giving.donationbeforesignup.confirmation.GiftConfirmationActivity
import com.galdatia.android.presentation.features.giving.donationbeforesignup.enter_billing_address.EnterBillingAddressActivity
import com.galdatia.android.presentation.features.giving.donationbeforesignup.enter_billing_address.EnterBillingCityStateActivity
import com.galdatia.android.presentation.features.giving.donationbeforesignup.enter_card_details.EnterCardDetailsActivity
import com.galdatia.android.presentation.features.giving.donationbeforesignup.enter_email.EnterEmailActivity
import com.galdatia.android.presentation.features.giving.donationbeforesignup.enter_name.EnterNameOnCardActivity
import com.galdatia.android.presentation.features.giving.donationbeforesignup.enter_password.EnterPasswordActivity
import com.galdatia.android.presentation.features.giving.doneeprofile.DoneeProfileActivity
import com.galdatia.android.presentation.features.giving.emailsignin.SignInActivity
import com.galdatia.android.presentation.features.giving.giftsummary.GiftSummaryActivity
import com.galdatia.android.presentation.features.giving.impactstory.StoryOfGratitudeActivity
import com.galdatia.android.presentation.features.giving.recoverfacebook.RecoverFacebookAccountActivity
import com.galdatia.android.presentation.features.giving.thankyou.ThankYouActivity
import com.galdatia.android.presentation.features.home.giving_summary.GivingSummaryActivity
import com.galdatia.android.presentation.features.home.home.HomeActivity
import com.galdatia.android.presentation.features.home.home.drp.tokens.DRPTokenListActivity
import com.galdatia.android.presentation.features.home.home.favorites.FavoritesActivity
import com.galdatia.android.presentation.features.home.home.trendingcauses.TrendingCausesActivity
import com.galdatia.android.presentation.features.home.splash.SplashActivity
import com.galdatia.android.presentation.features.home.trending_cause.TrendingCauseActivity
import com.galdatia.android.presentation.features.permission.EnableLocationActivity
import com.galdatia.android.presentation.features.profile.history.ContributionActivity
import com.galdatia.android.presentation.features.profile.history.HistoryActivity
import com.galdatia.android.presentation.features.profile.linksent.PasswordLinkSentActivity
import com.galdatia.android.presentation.features.profile.photo.AddPhotoBottomSheetDialogActivity
import com.galdatia.android.presentation.features.profile.photo.AddPhotoDialogActivity
import com.galdatia.android.presentation.features.profile.profile.AccountActivity
import com.galdatia.android.presentation.features.profile.profile.ProfileDetailActivity
import com.galdatia.android.presentation.features.profile.recurring.edit.EditRecurringActivity
import com.galdatia.android.presentation.features.profile.reminders.RemindersActivity
import com.galdatia.android.presentation.features.profile.reminders.reminders.frequency.CreateReminderActivity
import com.galdatia.android.presentation.features.search.SearchActivity
import com.galdatia.android.presentation.features.search.invite.InviteDoneeActivity
import com.galdatia.android.presentation.features.search.location.SearchLocationSelectorActivity

class ActivityNavigator: Navigator {
    /**
     * Fires a generic ACTION_VIEW for a fixed store address, so the system picks the handling app.
     * If no app can handle it, startActivity throws ActivityNotFoundException. showSettings,
     * showBankAccounts, showAlerts and openAppStore all end here.
     */
    private fun openPlayStoreListing(context: Context) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.donations")
            )
        )
    }

    override fun shareMessage(from: Activity, messageTitle: String, messageSubject: String, messageBody: String) {
        // The standard EXTRA_TITLE, EXTRA_SUBJECT and EXTRA_TEXT extras, with the text/plain type,
        // let any app that accepts plain-text shares appear; each receiving app decides which
        // extras it reads.
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TITLE, messageTitle)
            putExtra(Intent.EXTRA_SUBJECT, messageSubject)
            putExtra(Intent.EXTRA_TEXT, messageBody)
            type = "text/plain"
        }
        // Wrapping the intent in a chooser shows the picker every time, even when the user has a
        // default share app, and messageTitle doubles as the picker heading.
        val chooser = Intent.createChooser(intent, messageTitle)
        // Plain assignment overwrites any flags already on the chooser intent rather than adding
        // to them.
        chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        from.startActivity(chooser)
    }

    override fun showInviteDonee(from: Context, doneeId: String) {
        // The intent is built from the id alone; showDoneeInvite and the GaldatiaDonee branch of
        // inviteDonee use the same factory.
        from.startActivity(InviteDoneeActivity.fromDoneeId(doneeId, from))
    }

    override fun showGivingDetail(giftId: Long, from: Context) {
        // Plain start of the gift detail; showDonationDetail builds the same intent but waits for
        // a result under request code 1757, and navigateShowGivingDetail delegates here.
        from.startActivity(GiftSummaryActivity.createGiftIntent(giftId, from))
    }

    override fun showWelcome(from: Activity, emailVerified: Boolean) {
        // Passes true plus emailVerified to EnterPasswordActivity.createIntent, while showPinEntry
        // relies on that factory's defaults.
        from.startActivity(EnterPasswordActivity.createIntent(from, true, emailVerified))
    }

    override fun showOnboarding(from: Context) {
        // overridePendingTransition(0, 0) must follow startActivity at once to drop the open
        // animation. The cast throws ClassCastException for a non-Activity Context, and by then
        // the search screen has already been started. showSearch(Activity), openSearch,
        // showNearbyOrgs and the SEARCH tab all route here.
        from.startActivity(SearchActivity.createSearchIntent(from))
        (from as Activity).overridePendingTransition(0, 0)
    }

    /**
     * showReceipt forwards its finishActions flag into the fromHistory slot.
     */
    override fun showContribution(from: Context, contributionId: Long, fromHistory: Boolean) {
        from.startActivity(ContributionActivity.createIntent(from, contributionId, fromHistory))
    }

    override fun showNoInternet(from: Activity) {
        // Finishing is not immediate, so from can still start Home on the next line. The current
        // task is removed from recents first, and Home, built with true, starts with the flags
        // that withClearTaskFlags adds.
        from.finishAndRemoveTask()
        from.startActivity(HomeActivity.createIntent(from, true).withClearTaskFlags())
    }

    /**
     * The one-argument callers (openGiving, showGiving, showSummary and the GIVING tab) get year,
     * clearTask, fromDeepLink and source from the Navigator defaults, because a Kotlin override
     * cannot declare its own. The Activity cast below holds the same precondition as in
     * showOnboarding.
     */
    override fun showGivingSummary(from: Context, year: Int?, clearTask: Boolean, fromDeepLink: Boolean, source: String?) {
        val intent = GivingSummaryActivity.createIntent(from, year, fromDeepLink, source)
        // withClearTaskFlags is applied only when clearTask is true; otherwise the summary opens
        // on top of the current back stack.
        if (clearTask) {
            intent.withClearTaskFlags()
        }
        from.startActivity(intent)
        (from as Activity).let {
            it.overridePendingTransition(0, 0)
        }
    }

    override fun showLanding(from: Activity) {
        // Same reset as showNoInternet, except Home is built with showAddPhotoCta = true;
        // showAccountSetup lands here.
        from.finishAndRemoveTask()
        from.startActivity(HomeActivity.createIntent(from, showAddPhotoCta = true).withClearTaskFlags())
    }

    override fun showSearch(from: Activity, countryCode: String) {
        // Plain start of the city/state entry with the given country code; showCardTypeSelection
        // opens the same screen with an extra false and waits for a result under 947.
        // showPaymentMethods(Activity, String) delegates here.
        from.startActivity(EnterBillingCityStateActivity.newIntent(from, countryCode))
    }

    override fun showIntro(from: Activity) {
        // The location screen's result arrives in from's onActivityResult tagged 334. A caller
        // that checks the code must compare against this same literal, as with every fixed code in
        // this class.
        from.startActivityForResult(EnableLocationActivity.createIntent(from), 334)
    }

    override fun showShareGiving(from: Activity, reminderDetailResultKey: String, title: String?, subject: String?) {
        // The key, title and subject are passed through unchanged, and the result comes back under
        // 3317; navigateShowGiving delegates here.
        from.startActivityForResult(CreateReminderActivity.createIntent(from, reminderDetailResultKey, title, subject), 3317)
    }

    override fun showExternalLink(latitude: String, longitude: String, label: String?, from: Context) {
        // A null label yields no query part. For example, latitude "40.1", longitude "-3.2" and
        // label "Main St" give "geo:40.1,-3.2?q=Main%20St". Only the label is encoded; the
        // coordinates are inserted as given.
        val query = label?.let { "?q=${Uri.encode(it)}" } ?: ""
        from.startActivity(
            Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("geo:$latitude,$longitude$query"))
        )
    }

    override fun showSearchFilter(from: Activity, messageKey: String) {
        // Opens the bottom-sheet photo dialog for messageKey and waits for result 172;
        // showSnackbar delegates here. The one-argument showSearchFilter overload instead does a
        // plain start of the keyboard search.
        from.startActivityForResult(AddPhotoBottomSheetDialogActivity.createIntent(from, messageKey), 172)
    }

    override fun showProfile(from: Context) {
        // Same intent as showOnboarding, but it keeps the default animation and has no Activity
        // cast, so any Context works.
        from.startActivity(SearchActivity.createSearchIntent(from))
    }

    override fun showVerifyIdentity(from: Activity) {
        // The result returns under 332, the same code showMemo uses, so an Activity that can start
        // both receives one code for either screen.
        from.startActivityForResult(EnterBillingAddressActivity.createIntent(from, false), 332)
    }

    override fun updateExpiredCard(from: Activity, fromGiving: Boolean) {
        // startUpdateExpiredCardForResult forwards its singleActivityMode flag into the fromGiving
        // slot; the result returns under 277.
        from.startActivityForResult(EnterCardDetailsActivity.updateExpiredCardIntent(from, fromGiving), 277)
    }

    /**
     * Because of the safe cast, a non-Activity Context skips finishing and still starts a fresh
     * Home; showHome and openHome route here.
     */
    override fun showMainMenu(from: Context) {
        (from as? Activity)?.finishAndRemoveTask()
        from.startActivity(HomeActivity.createIntent(from).withClearTaskFlags())
    }

    override fun showLogin(from: Activity) {
        // addCardIntent with its defaults, as a plain start; showTermsOfService passes false and
        // waits for result 339.
        from.startActivity(EnterCardDetailsActivity.addCardIntent(from))
    }

    override fun showRegister(from: Context) {
        from.startActivity(RecoverFacebookAccountActivity.createIntent(from))
    }

    override fun showCategory(from: Context) {
        from.startActivity(TrendingCausesActivity.createIntent(from))
    }

    override fun showPinEntry(from: Activity) {
        from.startActivity(EnterPasswordActivity.createIntent(from))
    }

    override fun showMap(from: Context) {
        // Starts the splash screen with clear-task flags and does not finish from. The
        // four-argument showMap overload opens a geo link instead.
        from.startActivity(SplashActivity.createIntent(from).withClearTaskFlags())
    }

    override fun showTutorial(from: Activity) {
        // Plain start with the factory's defaults; showVerifyIdentity passes false and asks for a
        // result.
        from.startActivity(EnterBillingAddressActivity.createIntent(from))
    }

    override fun showGiftSummary(from: Context) {
        from.startActivity(GiftSummaryActivity.createIntent(from))
    }

    override fun showAddPhoto(from: Activity) {
        // Waits for result 682; showNewUserFlow delegates here. showDonationComplete opens the
        // same activity through its messageKey factory under 683.
        from.startActivityForResult(AddPhotoDialogActivity.createIntentFromContext(from), 682)
    }

    override fun showDoneeProfileFromSearchResult(searchResult: Parcelable, from: Context, donationId: Long?, name: EntityName?) {
        // The Parcelable is cast to SearchResult, so any other Parcelable throws
        // ClassCastException. showGivingDetail(SearchResult, Context) passes a SearchResult and
        // relies on the defaults for donationId and name.
        from.startActivity(DoneeProfileActivity.createSearchResultIntent(searchResult as SearchResult, from, donationId, name))
    }

    override fun showCreateMemoForResult(from: Activity, doneeName: String, doneeId: String, requestCode: Int, memo: String?) {
        // Unlike most for-result methods here, the caller chooses requestCode. The factory takes
        // doneeId before doneeName, the reverse of this signature's order.
        from.startActivityForResult(CreateMemoActivity.createIntent(from, doneeId, doneeName, memo), requestCode)
    }

    override fun showForgotPassword(email: String?, from: Context) {
        // email may be null and is handed on as is; showFeedback delegates here.
        from.startActivity(PasswordRecoveryActivity.createIntent(email, from))
    }

    override fun showEmailConfirmation(email: EmailAddress, from: Activity) {
        // The confirmation screen returns under 137.
        from.startActivityForResult(PasswordLinkSentActivity.createIntentWithEmail(email, from), 137)
    }

    override fun showLoginPrompt(from: Context, giftUuid: String) {
        // Applies withClearTaskFlags to the thank-you intent without finishing from first, unlike
        // showMainMenu.
        from.startActivity(ThankYouActivity.newIntent(from, giftUuid).withClearTaskFlags())
    }

    override fun showSettings(from: Context) {
        openPlayStoreListing(from)
    }

    override fun showDeveloperTools(from: Context) {
        from.startActivity(DeveloperToolsActivity.createIntent(from))
    }

    override fun showTermsOfService(from: Activity) {
        from.startActivityForResult(EnterCardDetailsActivity.addCardIntent(from, false), 339)
    }

    override fun showDonationDetail(giftId: Long, from: Activity) {
        // Same gift intent as showGivingDetail, but it waits for result 1757, so it needs an
        // Activity.
        from.startActivityForResult(GiftSummaryActivity.createGiftIntent(giftId, from), 1757)
    }

    override fun showDrpTokens(from: Context) {
        from.startActivity(DRPTokenListActivity.createIntent(from))
    }

    override fun showSignInWithEmailAddressForResult(emailAddress: EmailAddress, from: Activity, emailVerification: Boolean) {
        // Waits for result 457. showEmailVerification uses the two-argument factory as a plain
        // start, and showSignInWithEmailAddress passes redirectToHome in the third slot.
        from.startActivityForResult(SignInActivity.createIntent(emailAddress, from, emailVerification), 457)
    }

    override fun showDoneeSelected(from: Context, doneeId: String, donationId: Long?) {
        // Builds a two-screen stack, Home then the donee profile, so Back from the profile lands
        // on Home.
        val taskStack = TaskStackBuilder.create(from).apply {
            addNextIntent(HomeActivity.createIntent(from).withClearTaskFlags())
            addNextIntent(DoneeProfileActivity.createDoneeIntent(doneeId, from, donationId))
        }

        // TaskStackBuilder.startActivities launches both at once and adds NEW_TASK, CLEAR_TASK and
        // TASK_ON_HOME to the first intent.
        taskStack.startActivities()
    }

    override fun showSearchLocationSelector(from: Activity) {
        // Waits for result 93324; showSearchLocationPicker delegates here.
        from.startActivityForResult(SearchLocationSelectorActivity.createIntent(from), 93324)
    }

    override fun showEnterNameOnCardForResult(from: Activity, emailVerification: Boolean) {
        // The only name-on-card entry that asks for a result (858 is not used here; 857 is).
        // showUpdateCard and showLockScreen pass their flag as a plain start, and
        // startEnterNameOnCard uses the defaults.
        from.startActivityForResult(EnterNameOnCardActivity.createIntent(from, emailVerification), 857)
    }

    override fun showEmailVerification(emailAddress: EmailAddress, from: Activity) {
        from.startActivity(SignInActivity.createIntent(emailAddress, from))
    }

    override fun showHelp(from: Activity) {
        // Waits for result 331, then drops the animation; from is already an Activity, so no cast
        // is needed. startLogin and the unauthenticated ACCOUNT tab reach here.
        from.startActivityForResult(PickAuthenticationActivity.createIntent(from), 331)
        (from).overridePendingTransition(0, 0)
    }

    override fun showProfileDetail(from: Activity, donorNameExtraKey: String, incompleteProfileExtraKey: String) {
        // Waits for result 37; the three-argument showAddCard delegates here.
        from.startActivityForResult(ProfileDetailActivity.newIntent(from, donorNameExtraKey, incompleteProfileExtraKey), 37)
    }

    override fun showEmailSelection(from: Context, loginTypesList: ArrayList<String>, email: EmailAddress) {
        from.startActivity(AccountRecognizedActivity.createIntent(from, loginTypesList, email))
    }

    override fun showStoryFromGratitude(from: Context, doneeId: String, doneeName: String) {
        from.startActivity(StoryOfGratitudeActivity.createIntent(from, doneeId, doneeName))
    }

    override fun showCardTypeSelection(from: Activity, countryCode: String) {
        // Same screen as showSearch(Activity, String), with false and result 947;
        // showAddCard(Activity, String) delegates here.
        from.startActivityForResult(EnterBillingCityStateActivity.newIntent(from, countryCode, false), 947)
    }

    override fun showWebPage(from: Context, url: String) {
        // Uri.parse does not validate the url. If no app handles it, startActivity throws
        // ActivityNotFoundException. showRecurringGiving and openWebPage delegate here.
        from.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun startGarviVoForDonee(doneeId: String, view: View?, secondView: View?, from: Activity, donationId: Long?, name: EntityName?) {
        // The factory returns a pair of the intent and optional launch options; whether options
        // come back is decided inside ChooseAmountActivity.createNewIntent.
        val intentAndOptions = ChooseAmountActivity.createNewIntent(doneeId, view, secondView, donationId, name, from)
        // startActivity returns Unit, not null, so the elvis branch runs only when no options were
        // produced. The options go to startActivity as a Bundle.
        intentAndOptions.second?.let {
            from.startActivity(intentAndOptions.first, it.toBundle())
        } ?: from.startActivity(intentAndOptions.first)
    }

    override fun showTrendingCause(from: Context, causeId: String) {
        from.startActivity(TrendingCauseActivity.createIntent(from, causeId))
    }

    override fun showReminders(from: Activity) {
        from.startActivity(RemindersActivity.createIntent(from))
    }

    override fun startEnterNameOnCard(from: Activity) {
        from.startActivity(EnterNameOnCardActivity.createIntent(from))
    }

    override fun dialNumber(number: String, from: Context) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        from.startActivity(Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:$number")))
    }

    override fun openTrendingCause(from: Context, causeId: String) {
        // Builds the same intent as showTrendingCause.
        from.startActivity(TrendingCauseActivity.createIntent(from, causeId))
    }

    override fun showGiftConfirmation(from: Activity) {
        // showSupport and showDonorSuspended both delegate here.
        from.startActivity(GiftConfirmationActivity.createIntent(from))
    }

    override fun showConfirmation(from: Activity, message: String, title: String) {
        // Same reset as showNoInternet, but Home is built with createImpactIntent and carries
        // message and title; showStorySubmitted delegates here.
        from.finishAndRemoveTask()
        from.startActivity(HomeActivity.createImpactIntent(from, message, title).withClearTaskFlags())
    }

    override fun showFavorites(from: Context) {
        from.startActivity(FavoritesActivity.createIntent(from))
    }

    override fun showPickAuthentication(from: Context, noAnimation: Boolean) {
        from.startActivity(PickAuthenticationActivity.createIntent(from, noAnimation))
        // noAnimation is sent to the screen and also suppresses the transition. The Activity cast
        // happens only when it is true, so any Context works when it is false.
        if (noAnimation) {
            (from as Activity).overridePendingTransition(0, 0)
        }
    }

    override fun showDoneeProfile(from: Context, doneeId: String, donationId: Long?, name: EntityName?) {
        // showProfileImage reaches here with the Navigator defaults for donationId and name.
        from.startActivity(DoneeProfileActivity.createDoneeIntent(doneeId, from, donationId, name))
    }

    override fun showInviteNewDonee(doneeName: String, doneeCity: String, doneeState: String, from: Activity) {
        // showEditCard delegates here; the invite is built from name, city and state rather than
        // an id.
        from.startActivity(InviteDoneeActivity.fromDoneeData(doneeName, doneeCity, doneeState, from))
    }

    override fun showHistory(from: Context, id: Int?) {
        // The id is forwarded as givingYear, and null is passed through unchanged.
        from.startActivity(HistoryActivity.createIntent(from, givingYear = id))
    }

    override fun showMemo(from: Activity, recurringDonationId: String) {
        // Waits for result 332, the code showVerifyIdentity also uses.
        from.startActivityForResult(EditRecurringActivity.newIntent(from, recurringDonationId), 332)
    }

    override fun showGiftSummaryOverview(from: Context) {
        // onFinishGiving and showGarviVo both end here.
        from.startActivity(GiftSummaryActivity.createOverviewIntent(from))
    }

    override fun showAccountSettings(from: Context) {
        // showCheckout, showAccount and the authenticated ACCOUNT tab land here; the cast needs an
        // Activity.
        from.startActivity(AccountActivity.newIntent(from))
        (from as Activity).overridePendingTransition(0, 0)
    }

    override fun showDonationComplete(from: Activity, messageKey: String) {
        // Waits for result 683; showImageUpload delegates here.
        from.startActivityForResult(AddPhotoDialogActivity.createIntent(from, messageKey), 683)
    }

    override fun showUpdateCard(from: Activity, emailVerification: Boolean) {
        from.startActivity(EnterNameOnCardActivity.createIntent(from, emailVerification))
    }

    override fun showTrendingCauseFromHome(from: Context, causeId: String) {
        val taskStack = TaskStackBuilder.create(from).apply {
            // Same two-screen stack as showDoneeSelected, with the trending cause on top of Home.
            addNextIntent(HomeActivity.createIntent(from).withClearTaskFlags())
            addNextIntent(TrendingCauseActivity.createIntent(from, causeId))
        }

        taskStack.startActivities()
    }

    override fun showCardList(from: Context) {
        // Starts Home without clear-task flags and without finishing from, so from stays on the
        // back stack below Home.
        from.startActivity(HomeActivity.createIntent(from))
        (from as Activity).let {
            it.overridePendingTransition(0, 0)
        }
    }

    override fun showBankAccounts(from: Context) {
        openPlayStoreListing(from)
    }

    override fun showSearchResults(from: Activity, emailVerification: Boolean, welcome: Boolean) {
        // The three-argument create, waiting for result 858. openEmailAuthentication uses the same
        // factory as a plain start.
        from.startActivityForResult(EnterEmailActivity.create(from, emailVerification, welcome), 858)
    }

    override fun showHome(from: Context) {
        showMainMenu(from)
    }

    override fun showNotifications(from: Context) {
        from.startActivity(RemindersActivity.createIntent(from))
    }

    /**
     * The account screen's extra row in non-production builds: the developer tools.
     */
    override fun showPaymentMethods(from: Context) {
        showDeveloperTools(from)
    }

    override fun showPaymentMethods(from: Activity, countryCode: String) {
        // Forwards to the two-argument showSearch, which opens the city/state entry.
        showSearch(from, countryCode)
    }

    override fun showSupport(from: Activity) {
        showGiftConfirmation(from)
    }

    override fun showDonorSuspended(from: Activity) {
        showGiftConfirmation(from)
    }

    override fun showMap(lat: String, lon: String, address: String?, from: Context) {
        // Forwards to showExternalLink, so a null address gives a geo link with no query.
        showExternalLink(lat, lon, address, from)
    }

    override fun showFeedback(email: String?, from: Context) {
        showForgotPassword(email, from)
    }

    /**
     * The name on the card comes first. For a new donor (the sign-up path, its auth flow) it leads
     * to the password screen (showWelcome); for a guest giving, to the card and billing address,
     * after which the password screen follows.
     */
    override fun showLockScreen(from: Activity, isNewUserFlow: Boolean) {
        from.startActivity(EnterNameOnCardActivity.createIntent(from, isNewUserFlow))
    }

    /**
     * Opens the store listing, where the app is updated or rated.
     */
    override fun showAlerts(from: Context) {
        openPlayStoreListing(from)
    }

    override fun openAppStore(from: Context) {
        openPlayStoreListing(from)
    }

    override fun showCheckout(from: Activity) {
        showAccountSettings(from)
    }

    override fun showAccount(from: Activity) {
        showAccountSettings(from)
    }

    override fun showRecurringGiving(from: Activity, url: String) {
        showWebPage(from, url)
    }

    override fun openWebPage(from: Context, url: String) {
        showWebPage(from, url)
    }

    override fun showReceipt(from: Context, summaryId: Long, finishActions: Boolean) {
        showContribution(from, summaryId, finishActions)
    }

    override fun showEnterEmail(from: Activity, fillUsingCache: Boolean) {
        // Two-argument create, a plain start with fillUsingCache.
        from.startActivity(EnterEmailActivity.create(from, fillUsingCache))
    }

    override fun openEmailAuthentication(from: Activity, isNewUserFlow: Boolean, redirectToHome: Boolean) {
        from.startActivity(EnterEmailActivity.create(from, isNewUserFlow, redirectToHome))
    }

    override fun showSignInWithEmailAddress(emailAddress: EmailAddress, from: Activity, redirectToHome: Boolean) {
        from.startActivity(SignInActivity.createIntent(emailAddress, from, redirectToHome))
    }

    override fun showEditCard(doneeName: String, doneeCity: String, doneeState: String, from: Activity) {
        showInviteNewDonee(doneeName, doneeCity, doneeState, from)
    }

    override fun showAddCard(from: Activity, donorNameExtraKey: String, incompleteProfileExtraKey: String) {
        showProfileDetail(from, donorNameExtraKey, incompleteProfileExtraKey)
    }

    override fun showAddCard(from: Activity, countryCode: String) {
        showCardTypeSelection(from, countryCode)
    }

    override fun startUpdateExpiredCardForResult(from: Activity, singleActivityMode: Boolean) {
        updateExpiredCard(from, singleActivityMode)
    }

    override fun showSearchFilter(from: Activity) {
        // Plain start of the keyboard search, no result expected.
        from.startActivity(SearchActivity.createKeyboardSearchIntent(from))
    }

    override fun showSearch(from: Activity) {
        showOnboarding(from)
    }

    override fun openSearch(from: Activity) {
        showOnboarding(from)
    }

    override fun showNearbyOrgs(from: Activity) {
        showOnboarding(from)
    }

    override fun openHome(from: Activity) {
        showMainMenu(from)
    }

    override fun openGiving(from: Activity) {
        // Uses the Navigator defaults for everything but from.
        showGivingSummary(from)
    }

    override fun showGiving(from: Activity) {
        showGivingSummary(from)
    }

    override fun showSummary(from: Context, showRating: Boolean) {
        showGivingSummary(from)
    }

    override fun showDoneeSearch(from: Activity, doneeId: String, amount: Long?) {
        // Views are null, and donationId and name come from the defaults; amount is not passed on.
        startGarviVoForDonee(doneeId, null, null, from)
    }

    override fun showDonation(from: Activity, donee: Donee) {
        // Only the donee's id reaches the amount screen.
        startGarviVoForDonee(donee.id, null, null, from)
    }

    override fun showProfileImage(from: Context, doneeId: String) {
        showDoneeProfile(from, doneeId)
    }

    override fun showDoneeInvite(from: Context, doneeId: String) {
        showInviteDonee(from, doneeId)
    }

    /**
     * A donee of this app is invited by its id, an organisation found elsewhere by its name and
     * place.
     */
    override fun inviteDonee(donee: DoneeProfile, from: Context) {
        // The when has no else branch, so the compiler requires it to cover every DoneeProfile
        // type; a new type must get a branch here before this compiles.
        val intent = when (donee) {
            is DoneeProfile.GaldatiaDonee -> InviteDoneeActivity.fromDoneeId(donee.id, from)
            is DoneeProfile.YellowPagesOrganization -> InviteDoneeActivity.fromDoneeData(donee.name, donee.city, donee.state, from)
        }
        from.startActivity(intent)
    }

    override fun showGivingDetail(searchResult: SearchResult, from: Context) {
        // The SearchResult travels as a Parcelable and is cast back in
        // showDoneeProfileFromSearchResult.
        showDoneeProfileFromSearchResult(searchResult, from)
    }

    override fun navigateShowGivingDetail(giftId: Long, from: Context) {
        showGivingDetail(giftId, from)
    }

    override fun showAccountSetup(from: Activity) {
        showLanding(from)
    }

    override fun onFinishGiving(from: Context) {
        showGiftSummaryOverview(from)
    }

    override fun showGarviVo(from: Activity) {
        showGiftSummaryOverview(from)
    }

    override fun showNewUserFlow(from: Activity) {
        showAddPhoto(from)
    }

    override fun showImageUpload(from: Activity, messageKey: String) {
        showDonationComplete(from, messageKey)
    }

    override fun showSnackbar(from: Activity, messageKey: String) {
        showSearchFilter(from, messageKey)
    }

    override fun showGenerosityLevels(from: Context) {
        showDrpTokens(from)
    }

    override fun showSearchLocationPicker(from: Activity) {
        showSearchLocationSelector(from)
    }

    override fun showStorySubmitted(from: Activity, message: String, title: String) {
        showConfirmation(from, message, title)
    }

    override fun showAddressPicker(from: Activity) {
        showReminders(from)
    }

    override fun showAddressPicker(from: Activity, title: String, subject: String, body: String) {
        shareMessage(from, title, subject, body)
    }

    override fun shareContent(from: Activity, title: String, subject: String, body: String) {
        shareMessage(from, title, subject, body)
    }

    override fun navigateShowGiving(from: Activity, reminderDetailResultKey: String, title: String?, subject: String?) {
        showShareGiving(from, reminderDetailResultKey, title, subject)
    }

    override fun startLogin(from: Activity) {
        showHelp(from)
    }

    override fun closeFlow(from: Activity) {
        // Finishes only the current activity and sets no result.
        from.finish()
    }

    override fun onTabSelected(from: Activity, tab: BottomNavigationBar.Tab, screenTag: String, isAuthenticated: Boolean) {
        // Tabs other than these three do nothing; screenTag is not read.
        when (tab) {
            BottomNavigationBar.Tab.SEARCH -> showOnboarding(from)
            BottomNavigationBar.Tab.GIVING -> showGivingSummary(from)
            BottomNavigationBar.Tab.ACCOUNT -> if (isAuthenticated) showAccountSettings(from) else showHelp(from)
            else -> Unit
        }
    }
}
