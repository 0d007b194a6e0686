/*
 * Collects an email before sign-up, looks up which sign-in methods exist for it, and sends the
 * user to the lock screen, email provider selection, email sign-in or registration. The content
 * view's next callback drives the flow: it stores the email in the shared GarviVoCache, runs
 * fetchLoginTypes, and lets the result pick the next screen. Launch options travel as two boolean
 * extras that create writes and the activity reads lazily. Branches that hand off to sign-in or
 * the lock screen finish with RESULT_OK, while the others leave this screen open, and onStart
 * closes it once the user is authenticated.
 */
package com.galdatia.android.presentation.features.giving.donationbeforesignup.enter_email

import analytics.AnalyticsEvent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import app.auth.usecase.DebugOrFeatureGate as ShouldShowGoogleSignInUseCase
import com.galdatia.android.domain.data.type.AccountSignInType
import com.galdatia.android.model.valueobjects.EmailAddress
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.general.view.WhiteStatusBar
import garvivo.state.GarviVoStore as GarviVoCache
import app.interactor.GetLoginTypesByEmailInteractor
import app.interactor.GetLoginTypesByEmailInteractor.LoginTypeResult
import navigation.NavigationManager
import org.kodein.di.instance
import res.LayoutIds
import res.ViewIds
import com.galdatia.android.domain.usecase.IsAuthenticatedUseCase

class EnterEmailActivity : KtAndroidActivity() {

    companion object IntentFactory {

        /**
         * Builds the launch intent; the extra keys must match those read by isNewUserFlow and
         * redirectToHome below, which fall back to false when an extra is absent.
         */
        fun create(
            from: Activity,
            isNewUserFlow: Boolean? = false,
            redirectToHome: Boolean = false
        ): Intent {

            return Intent(from, EnterEmailActivity::class.java)
                .putExtra("IS_NEW_USER_FLOW", isNewUserFlow)
                .putExtra("REDIRECT_TO_HOME", redirectToHome)
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Limit the font scale to 1.3
        val configurationOverride = Configuration(newBase?.resources?.configuration)
        // A device scale of 1.5 becomes 1.3, while 1.0 passes through unchanged; the override has
        // to be applied here, before the activity's resources are first used.
        if (configurationOverride.fontScale > 1.3f) {
            configurationOverride.fontScale = 1.3f
        }
        applyOverrideConfiguration(configurationOverride)
    }

    private val shouldShowGoogleSignInUseCase: ShouldShowGoogleSignInUseCase by instance()
    private val getLoginTypesByEmailInteractor: GetLoginTypesByEmailInteractor by instance()
    private val navigationManager: NavigationManager by instance()
    private val garviVoCache: GarviVoCache by instance()
    private val isAuthenticatedUseCase: IsAuthenticatedUseCase by instance()

    private val statusBar by lazyFindView<WhiteStatusBar>(ViewIds.BACK_NAVIGATION)
    private val contentView by lazyFindView<EnterEmailContentView>(ViewIds.ENTER_EMAIL_CONTENT)

    private val isNewUserFlow by lazy { intent.getBooleanExtra("IS_NEW_USER_FLOW", false) }
    private val redirectToHome by lazy { intent.getBooleanExtra("REDIRECT_TO_HOME", false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.ENTER_EMAIL)

        // The toolbar back arrow and the system back press both go through navigateBack, so the
        // two paths behave the same.
        statusBar.backNavigation.setOnBackClickListener { navigateBack() }
        // A cached value, when present, prefills the field.
        val emailAddress = garviVoCache.paymentToken
        emailAddress?.let { contentView.setEmailAddress(EmailAddress.createOrThrow(it)) }

        addBackPressCallback { navigateBack() }
        contentView.nextListener = { email ->
            postAnalyticsEvent(AnalyticsEvent.ENTER_EMAIL_NEXT)
            garviVoCache.setAccountNumber(email.value)

            runInteraction(
                interactorMethod = { getLoginTypesByEmailInteractor.fetchLoginTypes(email) },
                onStart = { contentView.startNextLoading() },
                onComplete = { contentView.refreshNextEnabled() },
                onSuccess = {
                    when (it) {
                        // When the email has no sign-in methods, the lock screen opens with the
                        // new-user flag and this screen closes.
                        LoginTypeResult.EmptyLoginTypes -> {
                            navigationManager.showLockScreen(this, isNewUserFlow)
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                        is LoginTypeResult.LoginTypes -> {
                            val types = it.value
                            // The gate decides whether social providers are checked at all; with
                            // it off, only the presence of EMAIL matters.
                            if (shouldShowGoogleSignInUseCase.isEnabled()) {
                                // Accounts linked to Google or Facebook choose how to sign in first
                                val isGoogleSignInOnlyUser =
                                    types.any { accType -> accType == AccountSignInType.GOOGLE } ||
                                    types.any {
                                        accType -> accType == AccountSignInType.FACEBOOK
                                }
                                // For example, types [EMAIL, FACEBOOK] lead to selection with the
                                // names ["EMAIL", "FACEBOOK"], and this activity stays open.
                                if (isGoogleSignInOnlyUser) {
                                    navigationManager.showEmailSelection(
                                        this,
                                        ArrayList(types.map { type -> type.name }),
                                        email
                                    )
                                } else {
                                    navigationManager.showSignInWithEmailAddress(
                                        email,
                                        this,
                                        redirectToHome
                                    )
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }
                            } else {
                                // For example, types [GOOGLE] with the gate off have no EMAIL
                                // entry, so they fall through to registration.
                                if (types.any { accType -> accType == AccountSignInType.EMAIL }) {
                                    navigationManager.showSignInWithEmailAddress(
                                        email,
                                        this,
                                        redirectToHome
                                    )
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                } else {
                                    // There is no finish here, so the onStart check closes this
                                    // screen when the user comes back authenticated.
                                    navigationManager.showRegister(this)
                                }
                            }
                        }
                    }
                    contentView.refreshNextEnabled()
                }
            )
        }
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start, including returns from the screens launched above, so a
        // completed sign-in or registration ends this activity.
        if (isAuthenticatedUseCase.isAuthenticated()) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            postAnalyticsEvent(AnalyticsEvent.ENTER_EMAIL_VIEW)
        }
    }
}
