/*
 * Shows the screen a user sees after a password-reset link is sent, and offers back, check-inbox,
 * resend and bottom-tab actions. onCreate sets all the handlers, and onStart logs a view event.
 * The recipient address travels in the "to_email" intent extra. createIntentWithEmail fills that
 * extra and createIntent leaves it out. The resend handler reads it to choose which interactor
 * call to make. A tab tap first asks whether the user is authenticated, then routes through
 * NavigationManager and closes this screen.
 */
package com.galdatia.android.presentation.features.profile.linksent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.dialogs.ConfirmSheetDialog
import app.navigation.model.NavigationItem
import com.galdatia.android.R
import analytics.AnalyticsEvent
import com.galdatia.android.base.navigation.NavigationManager
import app.interactor.GetIsAuthenticatedInteractor
import app.interactor.PostSendForgotPasswordLinkInteractor
import com.galdatia.android.model.valueobjects.EmailAddress
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.features.profile.AccountNavigationManager
import com.galdatia.android.presentation.general.widgets.BottomNavigationBar
import org.kodein.di.instance

class PasswordLinkSentActivity : KtAndroidActivity() {

    /**
     * Passed as the screen name to postTabSelectedEvent; the !! throws at construction if the
     * profile item has no title.
     */
    private val tag: String = NavigationItem.ProfileItem().title!!
    /**
     * Read lazily from the intent on first use in the resend handler; it is null when the screen
     * was opened through createIntent.
     */
    private val toEmail: String? by lazy { intent.getStringExtra("to_email") }
    private val contentView: PasswordLinkSentContentView by lazyFindView(R.id.password_link_sent_content)
    private val passwordResetInteractor: PostSendForgotPasswordLinkInteractor by di.instance()
    private val getIsAuthenticatedInteractor: GetIsAuthenticatedInteractor by di.instance()
    private val bottomNavigationBar: BottomNavigationBar by lazyFindView(R.id.bottom_navigation_bar)
    private val accountNavigationManager: AccountNavigationManager by di.instance()
    private val navigationManager: NavigationManager by di.instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_password_link_sent)

        contentView.setBackListener { finish() }
        // The authentication check runs as an interaction, and its Boolean result arrives as it in
        // onSuccess. The tab event is posted before any navigation, and finish() follows every
        // tab, including those that navigate nowhere.
        bottomNavigationBar.onTabSelectedListener = { pickedTab ->
            runInteraction(interactorMethod = { getIsAuthenticatedInteractor.isAuthenticated() }, onSuccess = {
                postTabSelectedEvent(tag, pickedTab)
                when (pickedTab) {
                    BottomNavigationBar.Tab.ACCOUNT -> {
                        // An authenticated user goes to checkout. Otherwise the help screen opens
                        // instead.
                        if (it) {
                            navigationManager.showCheckout(this@PasswordLinkSentActivity)
                        } else {
                            // Registered before showHelp starts the next screen, so a RESULT_OK
                            // coming back from it forwards the user to the card list.
                            addActivityResultListener {
                                if (it.resultCode == Activity.RESULT_OK) {
                                    navigationManager.showCardList(this@PasswordLinkSentActivity)
                                }
                            }
                            navigationManager.showHelp(this@PasswordLinkSentActivity)
                        }
                    }

                    BottomNavigationBar.Tab.SEARCH -> {
                        navigationManager.showOnboarding(this@PasswordLinkSentActivity)
                    }

                    BottomNavigationBar.Tab.HOME -> {
                        navigationManager.showCardList(this@PasswordLinkSentActivity)
                    }

                    BottomNavigationBar.Tab.GIVING -> {
                        navigationManager.showGivingSummary(this@PasswordLinkSentActivity)
                    }
                    else -> { /* Do nothing */ }
                }

                finish()
            })
        }

        // When no account is available, the check-inbox button is hidden and gets no listener, so
        // only the other branch can log its tap event.
        if (!accountNavigationManager.isAccountAvailable(this)) {
            contentView.hideCheckInboxButton()
        } else {
            contentView.showCheckInboxButton()
            contentView.setCheckInboxListener {
                postAnalyticsEvent(analyticsEvent = AnalyticsEvent.PasswordLinkSentCheckInboxTapped)
                accountNavigationManager.navigateToAccount(this)
            }
        }

        contentView.setResendListener {
            postAnalyticsEvent(analyticsEvent = AnalyticsEvent.PasswordLinkSentResendTapped)

            // Built anew on each resend tap from the extra. The null check below chooses the
            // interactor call.
            val address = EmailAddress.createOrNull(toEmail)

            // The progress indicator is shown inside interactorMethod, so it starts with the
            // request. onComplete hides it, and onSuccess shows a confirmation sheet whose
            // callbacks do nothing.
            runInteraction(
                    interactorMethod = {
                        contentView.showResendProgress()
                        // Without an address the link goes to the signed-in user
                        if (address == null) {
                            passwordResetInteractor.sendResetLinkToLoggedInUser()
                        } else {
                            passwordResetInteractor.sendResetLink(address)
                        }
                    },
                    onComplete = { contentView.hideResendProgress() },
                    onSuccess = {
                        ConfirmSheetDialog(
                                this@PasswordLinkSentActivity,
                                R.drawable.ic_link_sent,
                                R.string.password_link_sent_dialog_title,
                                R.string.password_link_sent_dialog_message,
                                R.string.password_link_sent_dialog_button,
                                null,
                                { },
                                { }
                        ).show()
                    }
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Logged in onStart rather than onCreate, so the view event repeats each time the screen
        // becomes visible again.
        postAnalyticsEvent(analyticsEvent = AnalyticsEvent.PasswordLinkSentViewed)
    }

    companion object {
        fun createIntent(from: Context): Intent =
                Intent(from, PasswordLinkSentActivity::class.java)

        /**
         * Stores toEmail.value under the same "to_email" key that the lazy toEmail property reads.
         */
        fun createIntentWithEmail(toEmail: EmailAddress, from: Activity): Intent =
                Intent(from, PasswordLinkSentActivity::class.java).putExtra("to_email", toEmail.value)
    }
}
