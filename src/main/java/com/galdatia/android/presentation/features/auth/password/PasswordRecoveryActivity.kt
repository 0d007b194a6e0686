/*
 * Runs the password recovery screen. It pre-fills the email field from the launching intent and
 * connects the content view's back and submit callbacks to finishing, analytics and the reset-link
 * interactor. While a request runs, the submit button is disabled. Failures show an error dialog,
 * the completion callback re-enables the button, and success opens an email confirmation screen
 * whose result finishes this activity. Bottom-bar taps post an analytics event and may jump to
 * another section. Callers build the launching intent with the Launcher companion.
 */
package com.galdatia.android.presentation.features.auth.password

import GeneratedResources.DrawableIds
import GeneratedResources.LayoutIds
import GeneratedResources.StringIds
import GeneratedResources.ViewIds
import analytics.AnalyticsEvent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.general.widgets.BottomNavigationBar
import app.dialogs.ImageMessageDialog
import app.interactor.PostSendForgotPasswordLinkInteractor
import app.navigation.Navigator
import app.navigation.model.NavigationItem
import org.kodein.di.instance

class PasswordRecoveryActivity : KtAndroidActivity() {

    /**
     * Used only as the screen name when posting tab-selection analytics events.
     */
    private val screenTag = NavigationItem.ProfileItem().title.orEmpty()
    /**
     * Read lazily because the intent is only available once the activity exists. It is null when
     * the extra is missing or createIntent was given null.
     */
    private val emailAddress: String? by lazy { intent.getStringExtra(EXTRA_EMAIL_ADDRESS) }

    private val contentView: PasswordRecoveryContentView by lazyFindView(ViewIds.contentView)
    private val bottomNavigationBar: BottomNavigationBar by lazyFindView(ViewIds.bottomNavigationBar)

    private val postSendForgotPasswordLinkInteractor: PostSendForgotPasswordLinkInteractor
            by di.instance()
    private val navigationManager: Navigator by di.instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.passwordRecoveryActivity)
        // Optionally sets the initial email address.
        if (emailAddress?.isNotEmpty() == true) {
            // The non-null assertion holds because the lazy value cannot change after the check
            // above.
            contentView.setEmail(emailAddress!!)
        }
        // setup view
        contentView.enableSubmit()
        contentView.onBackNavigation = { finish() }
        // The lambda parameter shadows the intent-based property. It is the EmailAddress validated
        // by the content view, not the raw extra.
        contentView.onSubmit = { emailAddress ->
            postAnalyticsEvent(AnalyticsEvent.PasswordRecovery.SUBMIT)
            runInteraction(
                interactorMethod = {
                    contentView.disableSubmit()
                    postSendForgotPasswordLinkInteractor.sendResetLink(emailAddress)
                },
                onFailure = {
                    ImageMessageDialog(
                        this,
                        it.message,
                        null,
                        action = StringIds.errorTitle,
                        image = DrawableIds.errorIcon,
                    ).show()
                    true
                },
                onComplete = {
                    contentView.enableSubmit()
                },
                onSuccess = {
                    addActivityResultListener { finish() }
                    navigationManager.showEmailConfirmation(emailAddress, this)
                }
            )
        }
        // Each handled tab opens its section and then finishes this activity, so recovery is not
        // left on the back stack. Any other tab does nothing beyond the analytics event.
        bottomNavigationBar.onTabSelectedListener = { tab ->
            postTabSelectedEvent(screenTag, tab)
            when (tab) {
                BottomNavigationBar.Tab.ACCOUNT -> {
                    navigationManager.showAccount(this)
                    finish()
                }

                BottomNavigationBar.Tab.SEARCH -> {
                    navigationManager.showSearch(this)
                    finish()
                }

                BottomNavigationBar.Tab.HOME -> {
                    navigationManager.showHome(this)
                    finish()
                }

                BottomNavigationBar.Tab.GIVING -> {
                    navigationManager.showGiving(this)
                    finish()
                }

                else -> Unit
            }
        }
    }

    companion object Launcher {
        private const val EXTRA_EMAIL_ADDRESS = "email_address"

        /**
         * A null or empty email is allowed; onCreate then leaves the email field untouched.
         */
        fun createIntent(email: String?, from: Context): Intent =
            Intent(from, PasswordRecoveryActivity::class.java).apply {
                putExtra(EXTRA_EMAIL_ADDRESS, email)
            }
    }

}
