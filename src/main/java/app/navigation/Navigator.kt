package app.navigation

import android.app.Activity
import android.content.Context
import android.os.Parcelable
import android.view.View
import com.galdatia.android.model.valueobjects.EmailAddress
import com.galdatia.android.model.valueobjects.EntityName
import java.util.ArrayList

/**
 * One entry point per destination. Kotlin overrides inherit these default arguments and cannot
 * redeclare them, so each default here applies to every call that omits that argument.
 */
interface Navigator {

    fun showIntro(activity: Activity)

    fun showOnboarding(context: Context)

    /**
     * signOut defaults to false, so a plain call only shows the choice of sign-in methods.
     */
    fun showPickAuthentication(context: Context, signOut: Boolean = false)

    fun showLogin(activity: Activity)

    fun showRegister(context: Context)

    fun showHome(context: Context)

    fun showWallet(context: Context)

    fun showProfile(context: Context)

    fun showSettings(context: Context)

    fun showMainMenu(context: Context)

    fun showNotifications(context: Context)

    fun showAboutScreen(activity: Activity)

    fun showPaymentMethods(context: Context)

    fun showPinEntry(activity: Activity)

    fun showSupport(activity: Activity)

    fun showMap(activity: Activity)

    fun showTermsOfService(activity: Activity)

    fun showPrivacyPolicy(context: Activity, description: String)

    fun showFeedback(title: String, context: Context)

    fun showLockScreen(activity: Activity, isTimeLimited: Boolean)

    fun showBankAccounts(context: Context)

    fun showAlerts(context: Context)

    fun showPhotoViewer(imagePath: String, context: Context)

    fun showMemoEditor(context: Context?, secureDrawer: String, startingUrl: String)

    fun showCheckout(context: Activity)

    /**
     * givingEntityId and homeNameAddress are optional and default to null when a caller has only
     * the card code and views.
     */
    fun startGarviVoForDonee(cardCode: String, drawerView: View, doneeVGContainer: View, activity: Activity, givingEntityId: Long? = null, homeNameAddress: EntityName? = null)

    fun showRecurringGiving(context: Context, doneeName: String)

    /**
     * finishActions is the only flag here that defaults to true, so callers must pass false
     * explicitly to turn it off.
     */
    fun showReceipt(context: Context, summaryId: Long, finishActions: Boolean = true)

    fun showDonationComplete(activity: Activity, doneeName: String)

    fun showEnterEmail(activity: Activity, isTimeLimitedUnlock: Boolean = false)

    fun showWebPage(activity: Context, path: String)

    fun showEmailSelection(activity: Context, uniqueEmails: java.util.ArrayList<String>, emailAddress: EmailAddress)

    fun showEmailConfirmation(emailAddress: EmailAddress, activity: Activity)

    fun showEmailVerification(emailAddress: EmailAddress, activity: Activity)

    fun showSignInWithEmailAddressForResult(emailAddress: EmailAddress, activity: Activity, updateUserInfo: Boolean = false)

    fun showEditCard(title: String, singleUseCode: String, doneeName: String, activity: Activity)

    fun showAddCard(activity: Activity, pin: String, doneeName: String)

    fun showCardTypeSelection(activity: Activity, singleUseCode: String)

    fun startUpdateExpiredCardForResult(activity: Activity, enableBackNavigation: Boolean = false)

    fun showTutorial(activity: Activity)

    fun startEnterNameOnCard(context: Activity, updateCardInfo: Boolean = false)

    fun showConfirmation(activity: Activity, singleUseCode: String, doneeName: String?)

    fun showCategory(context: Context, category: String)

    fun showHistory(context: Context, tabIndex: Int? = null)

    /**
     * Every argument after context is optional, so showGivingSummary(context) is valid with no
     * summary, donation or flags.
     */
    fun showGivingSummary(context: Context, summaryId: Int? = null, lastTime: Boolean = false, finishAfterClose: Boolean = false, donationId: String? = null)

    fun showWelcome(comp: Activity, done: Boolean)

    fun showOfflineScreen(activity: Activity)

    fun showNoInternet(activity: Activity)

    fun showExternalLink(title: String, bodyText: String, positiveButtonTitle: String, context: Context)

    fun showCardList(context: Context)

    fun showHelp(context: Activity)

    fun showLoginPrompt(context: Context, doneeName: String)

    fun showShareGiving(activity: Activity, drawerView: String, doneeName: String, getDoneeLogo: String)

    fun showShareDialog(activity: Activity, title: String, text: String, link: String)

    /**
     * doneeInfo is a Parcelable, so it can be carried in an Intent or Bundle. The category values
     * are optional and default to null.
     */
    fun showDoneeProfileFromSearchResult(doneeInfo: Parcelable, startView: Context, categoryId: Long? = null, categoryName: EntityName? = null)

    fun showDoneeProfile(context: Context, startUrl: String, categoryId: Long? = null, categoryName: EntityName? = null)

    fun showAccountSettings(context: Context)

    fun showSearchResults(activity: Activity, isSearchByMap: Boolean, buttonClick: Boolean)

    fun showSearchFilter(activity: Activity, doneeCategories: String)

    fun showSearch(activity: Activity, fragmentInBackStack: String)

    fun showVerifyIdentity(activity: Activity)

    fun showForgotPassword(context: Context)

    fun showDonations(context: Context)

    fun showDeepLink(context: Context, link: String)

    fun showMessage(context: Context, message: String)

    fun showDoneeSearch(activity: Context, categoryName: String, categoryId: Long?)

    fun showDetails(id: Long, context: Context)

    fun showDonationDetail(summaryId: Long, activity: Activity)

    /**
     * memo defaults to null, while startPosition must always be supplied.
     */
    fun showCreateMemoForResult(activity: Activity, companyName: String, companyLogoPath: String, startPosition: Int, memo: String? = null)

}
