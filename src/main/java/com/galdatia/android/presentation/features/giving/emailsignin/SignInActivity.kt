/*
 * Runs an email-and-password sign-in screen. It prefills the email from the launching intent,
 * sends each submit to the login interactor, and picks the next screen from the cached billing
 * state and the flags on the success result. onCreate wires every content-view listener. onStart
 * then either closes the screen because a session already exists or records a screen view. A
 * result saying the email is not verified opens a dialog whose action runs a second interaction to
 * resend the verification link, and createIntent writes the two extras that the lazy fields read
 * back.
 */
package com.galdatia.android.presentation.features.giving.emailsignin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ScrollView
import analytics.AnalyticsEvent
import app.activityresult.BackPressBehavior
import com.galdatia.android.R
import com.galdatia.android.base.navigation.NavigationManager
import garvivo.state.GarviVoStore as GarviVoCache
import com.galdatia.android.domain.usecase.IsAuthenticatedUseCase
import app.analytics.PostUserProfileToAnalyticsUseCase
import app.interactor.PostEmailLoginToDonateInteractor
import app.interactor.PostResendEmailVerificationLinkInteractor
import com.galdatia.android.model.valueobjects.EmailAddress
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.general.view.WhiteStatusBar
import logging.Logger
import org.kodein.di.instance
import app.resend.ResendCodeDialog

/**
 * Screen responsible for authentication with email and password.
 */
class SignInActivity : KtAndroidActivity() {

    private val navigationManager: NavigationManager by instance()
    private val isAuthenticatedUseCase: IsAuthenticatedUseCase by instance()
    private val emailLoginInteractor: PostEmailLoginToDonateInteractor by instance()
    private val postResendEmailVerificationLinkInteractor: PostResendEmailVerificationLinkInteractor by instance()
    private val postUserProfileToAnalyticsUseCase: PostUserProfileToAnalyticsUseCase by instance()
    private val garviVoCache: GarviVoCache by instance()

    private val emailAddress by lazy { EmailAddress.createOrNull(intent.getStringExtra(EXTRA_EMAIL_ADDRESS)) }
    /**
     * Defaults to true when the extra is absent, so an intent built without it behaves like the
     * home-returning path, matching the default of createIntent.
     */
    private val shouldReturnHome: Boolean by lazy { intent.getBooleanExtra(EXTRA_SHOULD_RETURN_HOME, true) }

    private val statusBar: WhiteStatusBar by lazyFindView(R.id.signInStatusBar)
    private val scrollView: ScrollView by lazyFindView(R.id.scrollView)
    private val contentView: SignInContentView by lazyFindView(R.id.contentView)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.kt_layout_sign_in)

        // System back and the status-bar back arrow both call navigateBack, so the two paths
        // behave the same.
        addBackPressResolver {
            navigateBack()
            BackPressBehavior(true, true)
        }

        statusBar.backNavigation.setOnBackClickListener {
            navigateBack()
        }

        emailAddress?.let {
            contentView.setEmailInput(it)
        }

        contentView.onForgotPasswordLinkSelectedListener = {

            postAnalyticsEvent(AnalyticsEvent.ForgotPasswordTapped)

            navigationManager.showFeedback(
                contentView.emailInputText,
                this@SignInActivity
            )
        }

        // The scroll is posted to run 200 ms after the focus callback rather than inside it, then
        // jumps to maxScrollAmount so the lower part of the form comes into view.
        contentView.passwordTextInputFocusListener = {
            contentView.postDelayed({
                scrollView.scrollTo(0, scrollView.maxScrollAmount)
            }, 200L)
        }

        // Clearing happens on every onCreate, including recreation, before the submit listener is
        // installed, so no earlier password text carries over into a submit.
        contentView.clearPassword()
        contentView.submitListener = { emailAddress, password ->
            postAnalyticsEvent(AnalyticsEvent.LoginSubmitted)

            runInteraction(
                { emailLoginInteractor.post(emailAddress, password) },
                onComplete = when {
                    else -> contentView::resetSignInButton
                },
                onFailure = {
                    postAnalyticsEvent(AnalyticsEvent.LoginFailed)

                    contentView.updatePrimaryButtonEnabled(); false
                },
                onSuccess = {
                    when (it) {
                        is PostEmailLoginToDonateInteractor.Result.Success -> {
                            Logger.debug("donor signed in successfully")

                            postAnalyticsEvent(AnalyticsEvent.LoginEvent(AnalyticsEvent.AuthProvider.EMAIL))
                            postUserProfileToAnalyticsUseCase()
                            // Branch order decides the route. With a billing address cached and a
                            // payment account, the flow closes. With a billing address cached but
                            // no payment account, the card-name screen opens even when
                            // shouldReturnHome is false. The flags below are only consulted when
                            // no billing address is cached.
                            when {
                                garviVoCache.hasBillingAddress() && it.hasPaymentAccount -> {
                                    Logger.debug("is in donation flow and has payment account")
                                    navigationManager.closeFlow(this@SignInActivity)
                                }
                                garviVoCache.hasBillingAddress() -> {
                                    Logger.debug("is in donation flow")
                                    navigationManager.startEnterNameOnCard(this@SignInActivity)
                                }
                                // Reached only outside the giving flow. The caller gets RESULT_OK
                                // and this screen always finishes, but checkout opens only when
                                // isRootActivity() allows it.
                                shouldReturnHome.not() -> {
                                    setResult(Activity.RESULT_OK)
                                    if (isRootActivity()) {
                                        navigationManager.showCheckout(this@SignInActivity)
                                    }
                                    finish()
                                }
                                // Checked only when shouldReturnHome is true, so the landing
                                // screen with the photo prompt takes precedence over home.
                                it.shouldShowAddPhotoCta -> {
                                    Logger.debug("should show add photo CTA")
                                    navigationManager.showLanding(this@SignInActivity)
                                }
                                else -> {
                                    Logger.debug("will close all and go home")
                                    navigationManager.showHome(this@SignInActivity)
                                }
                            }
                        }

                        is PostEmailLoginToDonateInteractor.Result.DonorEmailNotVerified -> {
                            postAnalyticsEvent(AnalyticsEvent.LoginFailed)

                            ResendCodeDialog(
                                this@SignInActivity,
                                it.message
                            ) {
                                runInteraction(
                                    { postResendEmailVerificationLinkInteractor.resendVerificationEmail(it.email) },
                                    onSuccess = {
                                        showError(it.toString())
                                    }
                                )
                            }.show()
                            // Re-evaluates the primary button right after the dialog is shown, as
                            // the failure path does, since no navigation happens in this case.
                            contentView.updatePrimaryButtonEnabled()
                        }
                    }
                }
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen becomes visible, so a session gained on another screen
        // closes this one on return. LoginScreenViewed is posted again on every unauthenticated
        // start.
        if (isAuthenticatedUseCase.isAuthenticated()) {
            finish()
        } else {
            postAnalyticsEvent(AnalyticsEvent.LoginScreenViewed)
        }
    }

    companion object {

        private const val EXTRA_EMAIL_ADDRESS = "email_address"
        private const val EXTRA_SHOULD_RETURN_HOME = "EXTRA_SHOULD_RETURN_HOME"

        /**
         * The email is stored as its raw value string and parsed back through createOrNull when
         * the screen reads it.
         */
        fun createIntent(emailAddress: EmailAddress, from: Activity, shouldReturnHome: Boolean = true): Intent {
            return Intent(from, SignInActivity::class.java).apply {
                putExtra(EXTRA_EMAIL_ADDRESS, emailAddress.value)
                putExtra(EXTRA_SHOULD_RETURN_HOME, shouldReturnHome)
            }
        }
    }
}
