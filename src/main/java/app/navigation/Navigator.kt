/*
 * Declares every screen change, share, dial and link-opening action the UI can request, as one
 * interface whose methods each take an Android Context or Activity and return nothing. How each
 * screen is reached is left to the implementing class. Several methods are overloaded by argument
 * count or type, and many have default arguments, so short calls such as showHistory(context) stay
 * valid.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.os.Parcelable
import android.view.View
import app.interactor.PostAccountMergeRequestInteractor
import com.galdatia.android.domain.data.Donee
import com.galdatia.android.interactor.model.SearchResult
import com.galdatia.android.model.valueobjects.EmailAddress
import com.galdatia.android.model.valueobjects.EntityName
import com.galdatia.android.presentation.features.giving.doneeprofile.DoneeProfile
import com.galdatia.android.presentation.general.widgets.BottomNavigationBar
import java.util.ArrayList

/**
 * Default arguments declared here apply to every implementation, because Kotlin does not let an
 * override redeclare them. Changing a default therefore changes behaviour for all callers that
 * omit that argument.
 */
interface Navigator {

    fun showIntro(activity: Activity)

    fun showOnboarding(activity: Context)

    fun showPickAuthentication(activity: Context, noAnimation: Boolean = false)

    fun showLogin(activity: Activity)

    fun showRegister(context: Context)

    fun showHome(context: Context)

    fun showProfile(context: Context)

    fun showSettings(context: Context)

    fun showMainMenu(context: Context)

    fun showNotifications(context: Context)

    fun showPaymentMethods(context: Context)

    /**
     * This overloads showPaymentMethods(Context). A call with only an Activity resolves to the
     * one-argument form, since an Activity is a Context, and never reaches this country-specific
     * variant.
     */
    fun showPaymentMethods(activity: Activity, countryCode: String)

    fun showPinEntry(activity: Activity)

    fun showSupport(activity: Activity)

    fun showMap(activity: Context)

    /**
     * The coordinates arrive as strings rather than numbers, and context comes last, unlike
     * showMap(Context). With positional arguments, swapping lat and lon still compiles.
     */
    fun showMap(lat: String, lon: String, address: String?, context: Context)

    fun showTermsOfService(activity: Activity)

    fun showFeedback(email: String?, context: Context)

    fun showLockScreen(activity: Activity, isNewUserFlow: Boolean)

    fun showBankAccounts(context: Context)

    fun showAlerts(context: Context)

    fun showCheckout(activity: Activity)

    /**
     * envelopeId and envelopeInfo are optional and default to null when a caller has only the
     * donee and views.
     */
    fun startGarviVoForDonee(doneeId: String, logoImageView: View?, primaryTextImageView: View?, activity: Activity, envelopeId: Long? = null, envelopeInfo: EntityName? = null)

    fun showRecurringGiving(activity: Activity, url: String)

    /**
     * finishActions is the only Boolean default in this interface that is true, so omitting it is
     * not the same as passing false.
     */
    fun showReceipt(context: Context, summaryId: Long, finishActions: Boolean = true)

    fun showDonationComplete(activity: Activity, messageKey: String)

    fun showEnterEmail(from: Activity, fillUsingCache: Boolean = false)

    fun showWebPage(context: Context, url: String)

    /**
     * uniqueEmails must be a java.util.ArrayList, so a plain Kotlin List has to be converted
     * before the call.
     */
    fun showEmailSelection(activity: Context, uniqueEmails: java.util.ArrayList<String>, emailAddress: EmailAddress)

    fun showEmailConfirmation(emailAddress: EmailAddress, activity: Activity)

    fun showEmailVerification(email: EmailAddress, to: Activity)

    fun showSignInWithEmailAddressForResult(emailAddress: EmailAddress, activity: Activity, updateUserInfo: Boolean = false)

    fun showEditCard(doneeName: String, doneeCity: String, doneeState: String, activity: Activity)

    /**
     * The two showAddCard overloads differ only in arity. An Activity with two extra-key strings
     * selects this one, and an Activity with one string selects the countryCode form below, so a
     * country code passed with a second string lands here.
     */
    fun showAddCard(activity: Activity, donorNameExtraKey: String, incompleteProfileExtraKey: String)

    fun showAddCard(activity: Activity, countryCode: String)

    fun showCardTypeSelection(activity: Activity, countryCode: String)

    fun startUpdateExpiredCardForResult(activity: Activity, singleActivityMode: Boolean = false)

    fun showTutorial(activity: Activity)

    fun startEnterNameOnCard(context: Activity)

    fun showConfirmation(activity: Activity, message: String, title: String)

    fun showCategory(context: Context)

    /**
     * tabIndex is nullable and defaults to null, which leaves the choice of opening tab to the
     * implementation when it is omitted.
     */
    fun showHistory(context: Context, tabIndex: Int? = null)

    /**
     * Every argument after activity is optional, so showGivingSummary(activity) is valid with no
     * year, flags or reminder message.
     */
    fun showGivingSummary(activity: Context, year: Int? = null, clearTask: Boolean = false, fromReminder: Boolean = false, giftUuid: String? = null)

    fun showWelcome(comp: Activity, done: Boolean = false)

    fun showNoInternet(activity: Activity)

    fun showExternalLink(latitude: String, longitude: String, label: String?, context: Context)

    fun showCardList(activity: Context)

    fun showHelp(context: Activity)

    fun showLoginPrompt(context: Context, giftUuid: String)

    fun showShareGiving(activity: Activity, reminderDetailResultKey: String, title: String?, subject: String?)

    fun shareMessage(activity: Activity, title: String, subject: String, body: String)

    /**
     * doneeInfo is typed only as Parcelable, so any parcelable object compiles here. categoryId
     * and categoryName both default to null.
     */
    fun showDoneeProfileFromSearchResult(doneeInfo: Parcelable, startView: Context, categoryId: Long? = null, categoryName: EntityName? = null)

    fun showDoneeProfile(activity: Context, doneeId: String, envelopeId: Long? = null, envelopeName: EntityName? = null)

    fun showAccountSettings(context: Context)

    fun showSearchResults(activity: Activity, isNewUserFlow: Boolean, redirectToHome: Boolean)

    fun showSearchFilter(activity: Activity, messageKey: String)

    fun showSearchFilter(activity: Activity)

    fun showSearch(activity: Activity, countryCode: String)

    fun showSearch(activity: Activity)

    fun showVerifyIdentity(activity: Activity)

    fun showForgotPassword(email: String?, context: Context)

    /**
     * amount is nullable and defaults to null when no amount is supplied.
     */
    fun showDoneeSearch(activity: Activity, doneeId: String, amount: Long? = null)

    fun showDonationDetail(summaryId: Long, activity: Activity)

    /**
     * startPosition is a required Int, while memo alone is optional and defaults to null.
     */
    fun showCreateMemoForResult(activity: Activity, doneeName: String, doneeId: String, startPosition: Int, memo: String? = null)

    fun showInviteDonee(context: Context, doneeId: String)

    fun showDoneeInvite(context: Context, doneeId: String)

    fun inviteDonee(donee: DoneeProfile, context: Context)

    fun showInviteNewDonee(doneeName: String, doneeCity: String, doneeState: String, activity: Activity)

    fun showGivingDetail(giftId: Long, context: Context)

    /**
     * This overloads showGivingDetail(Long, Context). The type of the first argument, a gift id or
     * a SearchResult, selects the variant.
     */
    fun showGivingDetail(searchResult: SearchResult, context: Context)

    fun navigateShowGivingDetail(giftId: Long, context: Context)

    fun showContribution(context: Context, contributionId: Long, fromHistory: Boolean)

    fun showLanding(activity: Activity)

    fun showAccountSetup(activity: Activity)

    fun showGiftSummary(context: Context)

    fun showGiftSummaryOverview(context: Context)

    fun onFinishGiving(activity: Context)

    fun showGarviVo(activity: Activity)

    fun showAddPhoto(activity: Activity)

    fun showNewUserFlow(activity: Activity)

    fun showImageUpload(activity: Activity, messageKey: String)

    fun showSnackbar(activity: Activity, messageKey: String)

    fun showDeveloperTools(context: Context)

    fun showDrpTokens(context: Context)

    fun showGenerosityLevels(context: Context)

    /**
     * envelopeId is nullable but has no default, unlike in showDoneeProfile, so every caller must
     * pass it, even when it is null.
     */
    fun showDoneeSelected(context: Context, doneeId: String, envelopeId: Long?)

    fun showProfileImage(activity: Context, doneeId: String)

    fun showSearchLocationSelector(activity: Activity)

    fun showSearchLocationPicker(activity: Activity)

    fun showEnterNameOnCardForResult(activity: Activity, isAuthFlow: Boolean)

    fun showUpdateCard(activity: Activity, isAuthFlow: Boolean)

    fun updateExpiredCard(activity: Activity, dismissOnError: Boolean)

    fun showProfileDetail(activity: Activity, donorNameExtraKey: String, incompleteProfileExtraKey: String)

    fun showStoryFromGratitude(context: Context, doneeId: String, doneeName: String)

    fun showStorySubmitted(activity: Activity, message: String, title: String)

    fun showTrendingCause(context: Context, causeId: String)

    fun openTrendingCause(context: Context, causeId: String)

    fun showTrendingCauseFromHome(context: Context, causeId: String)

    fun showReminders(activity: Activity)

    fun showAddressPicker(activity: Activity)

    /**
     * This has the same Activity-plus-title-subject-body shape as shareMessage and shareContent,
     * with all three strings non-null. Only the argument count separates it from
     * showAddressPicker(Activity).
     */
    fun showAddressPicker(activity: Activity, title: String, subject: String, body: String)

    fun shareContent(activity: Activity, title: String, subject: String, body: String)

    /**
     * The parameter list matches showShareGiving exactly, including the nullable title and
     * subject, so any argument list valid for one compiles for the other.
     */
    fun navigateShowGiving(activity: Activity, reminderDetailResultKey: String, title: String?, subject: String?)

    fun dialNumber(number: String, context: Context)

    fun showGiftConfirmation(activity: Activity)

    fun showDonorSuspended(activity: Activity)

    fun showFavorites(context: Context)

    fun showMemo(activity: Activity, recurringDonationId: String)

    fun showAccount(activity: Activity)

    fun openHome(activity: Activity)

    fun openSearch(activity: Activity)

    fun openGiving(activity: Activity)

    fun showGiving(activity: Activity)

    fun openWebPage(context: Context, url: String)

    fun openAppStore(context: Context)

    /**
     * isNewUserFlow and redirectToHome have no defaults, as in showSearchResults, so both must be
     * given, either by name or positionally in this order.
     */
    fun openEmailAuthentication(activity: Activity, isNewUserFlow: Boolean, redirectToHome: Boolean)

    fun showSignInWithEmailAddress(emailAddress: EmailAddress, activity: Activity, redirectToHome: Boolean)

    fun startLogin(activity: Activity)

    fun showNearbyOrgs(activity: Activity)

    fun showDonation(activity: Activity, donee: Donee)

    fun showSummary(context: Context, showRating: Boolean = false)

    fun closeFlow(activity: Activity)

    /**
     * Home's bottom bar: each tab opens its own screen; Account asks for sign-in first when the
     * donor is not authenticated. Home is already shown.
     */
    fun onTabSelected(activity: Activity, tab: BottomNavigationBar.Tab, screenTag: String, isAuthenticated: Boolean)

}
