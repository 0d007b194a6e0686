/*
 * Serves the screen shown when an entered email already belongs to an account, offering to
 * continue with email, Google or Facebook according to the sign-in types passed in the intent.
 * Google sign-in goes through signInWithGoogleUseCase and then remoteAuthGoogleUseCase. Facebook
 * sign-in goes from the LoginButton callback to a Graph "me" request, then to
 * postFacebookLoginInteractor, which may loop through an email dialog. Both social paths end in
 * onSuccessfulSignIn, which picks the next screen from garviVoCache and a first-time flag. The
 * progress view is shown when a social attempt is under way and hidden in the failure branches,
 * and Facebook results arrive only because onActivityResult forwards them to callbackManager.
 */
package com.galdatia.android.presentation.features.giving.accountrecognized

import analytics.AnalyticsEvent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import app.activityresult.BackPressBehavior
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.galdatia.android.base.navigation.NavigationManager
import com.galdatia.android.domain.data.auth.GoogleAccount
import com.galdatia.android.domain.data.error.GivingError.GOOGLE_SIGN_IN_CANCELLED
import com.galdatia.android.domain.data.type.AccountSignInType
import com.galdatia.android.domain.data.type.AccountSignInType.EMAIL
import com.galdatia.android.domain.data.type.AccountSignInType.FACEBOOK
import com.galdatia.android.domain.data.type.AccountSignInType.GOOGLE
import garvivo.state.GarviVoStore as GarviVoCache
import com.galdatia.android.domain.usecase.GetDonorHasLocalPaymentInstrumentsUseCase
import com.galdatia.android.domain.usecase.IsAuthenticatedUseCase
import app.analytics.PostUserProfileToAnalyticsUseCase
import com.galdatia.android.domain.usecase.auth.RegisterGoogleSignInServiceUseCase
import app.auth.usecase.RemoteAuthGoogleUseCase
import app.auth.usecase.DebugOrFeatureGate as ShouldShowGoogleSignInUseCase
import app.auth.usecase.GoogleAccountUseCase as SignInWithGoogleUseCase
import app.interactor.PostFacebookLoginInteractor
import app.interactor.PostFacebookLoginInteractor.PostFacebookLoginResult
import com.galdatia.android.model.valueobjects.EmailAddress
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.general.view.WhiteStatusBar
import app.gift.ui.TextInputDialog
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.kodein.di.instance
import com.galdatia.android.R
import app.model.GivingResult
import app.format.capitalize
import app.ui.gone
import app.ui.visible

class AccountRecognizedActivity : KtAndroidActivity() {
    private val postFacebookLoginInteractor: PostFacebookLoginInteractor by instance()
    private val navigationManager: NavigationManager by instance()
    private val statusBar: WhiteStatusBar by lazyFindView(R.id.a_status_bar)
    private val isAuthenticatedUseCase: IsAuthenticatedUseCase by instance()
    private val shouldShowGoogleSignInUseCase: ShouldShowGoogleSignInUseCase by instance()
    /**
     * Resolved with this activity as the factory argument, like signInWithGoogleUseCase below, so
     * both are bound to this activity instance rather than shared.
     */
    private val registerGoogleSignInServiceUseCase: RegisterGoogleSignInServiceUseCase by instance<AppCompatActivity, RegisterGoogleSignInServiceUseCase>(arg = this)
    private val signInWithGoogleUseCase: SignInWithGoogleUseCase by instance<AppCompatActivity, SignInWithGoogleUseCase>(arg = this)
    private val remoteAuthGoogleUseCase: RemoteAuthGoogleUseCase by instance()
    private val getDonorHasLocalPaymentInstrumentsUseCase: GetDonorHasLocalPaymentInstrumentsUseCase by instance()
    private val contentView: AccountRecognizedContentView by lazyFindView(R.id.a_content)
    private val progressView: View by lazyFindView(R.id.a_progress_error)
    private val postUserProfileToAnalyticsUseCase: PostUserProfileToAnalyticsUseCase by instance()
    /**
     * Carries Facebook login results from onActivityResult to the callback registered in
     * setupSignInWithFacebook, and is unregistered from loginManager in onDestroy.
     */
    private val callbackManager = CallbackManager.Factory.create()
    /**
     * Only the email permission is requested, yet the Graph response can still lack an email; that
     * case is handled by the EmailRequiredError dialog loop further down.
     */
    private val facebookReadPermissions = arrayOf("email")
    private val loginManager = LoginManager.getInstance()

    private val garviVoCache: GarviVoCache by instance()

    /**
     * Each string extra is mapped back through AccountSignInType.fromValue. A missing extra gives
     * an empty list, so neither social button is set up and only the email button is shown.
     */
    private val selectedLoginTypes by lazy {
        intent.getStringArrayListExtra(EXTRA_LOGIN_METHODS_LIST)?.map {
            AccountSignInType.fromValue(it)
        }?.toList() ?: emptyList()
    }

    /**
     * createOrThrow runs only on first access, which happens only in the EMAIL branch of the email
     * button handler.
     */
    private val email by lazy {
        EmailAddress.createOrThrow(intent.getStringExtra(EXTRA_EMAIL))
    }

    companion object {
        private const val EXTRA_LOGIN_METHODS_LIST = "login_types_list"
        private const val EXTRA_EMAIL = "email"

        fun createIntent(
            from: Context,
            loginTypesList: ArrayList<String>,
            email: EmailAddress,
        ): Intent {
            // The email travels as its raw string and is rebuilt with EmailAddress.createOrThrow when read.
            return Intent(from, AccountRecognizedActivity::class.java)
                .putStringArrayListExtra(EXTRA_LOGIN_METHODS_LIST, loginTypesList)
                .putExtra(EXTRA_EMAIL, email.value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_account_recognized)

        // Both the toolbar back arrow and the system back press end in finishAsCancelled.
        statusBar.backNavigation.setOnBackClickListener {
            finishAsCancelled()
        }

        addBackPressResolver {
            finishAsCancelled()
            BackPressBehavior(consume = true, remove = true)
        }

        // Runs in onCreate, before the Google button below can be tapped.
        registerGoogleSignInServiceUseCase()

        // Only FACEBOOK and GOOGLE count here, and EMAIL is ignored. With types [EMAIL, FACEBOOK,
        // GOOGLE] the count is 2 and the names become "Facebook" and "Google" joined by the
        // localized R.string.and. With [GOOGLE] alone the name is just "Google".
        val socialLoginCount = selectedLoginTypes.count { it == FACEBOOK || it == GOOGLE }

        val loginTypesName = selectedLoginTypes.filter {
            it == FACEBOOK || it == GOOGLE
        }.joinToString(" ${getString(R.string.and)} ") { it.name.lowercase().capitalize() }

        val description = getString(R.string.account_recognized_description, loginTypesName)

        // The button description appears only when exactly two social types are present; any other
        // count passes null.
        val descriptionMessage = when (socialLoginCount) {
            2 -> getString(R.string.you_have_accounts, socialLoginCount)
            else -> null
        }

        contentView.setDescriptions(
            topDescription = description,
            buttonDescription = descriptionMessage
        )

        // Branches are checked in order. If EMAIL is among the types, the user goes to email
        // verification with the intent's email. Otherwise enter-email opens with fillUsingCache
        // false when the cache already has a payment account, and true when it has none.
        contentView.showJoinWithEmailButton {
            when {
                selectedLoginTypes.contains(EMAIL) -> {
                    navigationManager.showEmailVerification(
                        email = email,
                        to = this
                    )
                }

                garviVoCache.hasPaymentAccount() -> {
                    navigationManager.showEnterEmail(
                        from = this,
                        fillUsingCache = false
                    )
                }

                else -> {
                    navigationManager.showEnterEmail(
                        from = this,
                        fillUsingCache = true
                    )
                }
            }
        }

        // The Google button needs both the GOOGLE type and the enabled gate, while Facebook below
        // depends only on its type.
        if (selectedLoginTypes.contains(GOOGLE) && shouldShowGoogleSignInUseCase.isEnabled()) {
            contentView.showGoogleButton { signInWithGoogle() }
        }

        if (selectedLoginTypes.contains(FACEBOOK)) {
            setupSignInWithFacebook()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering on destroy stops the singleton LoginManager from holding this activity's
        // callback manager.
        loginManager.unregisterCallback(callbackManager)
    }

    /**
     * Checked on every start, so if sign-in succeeded on a screen opened from here, this screen
     * closes itself when the user comes back to it.
     */
    override fun onStart() {
        super.onStart()
        when {
            isAuthenticatedUseCase.isAuthenticated() -> finish()
        }
    }

    private fun setupSignInWithFacebook() {
        // The permission is set on the button before the callback is registered, so the login it
        // starts asks for email.
        contentView.setFacebookReadPermission(facebookReadPermissions)

        contentView.showFacebookPlaceholder()

        contentView.getFacebookLoginButton().registerCallback(callbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onCancel() {
                postAnalyticsEvent(AnalyticsEvent.Cancel)
                postAnalyticsEvent(AnalyticsEvent.Loading)
                hideProgress()
            }

            // Logging out clears the Facebook session, so the next tap starts a fresh login.
            override fun onError(error: FacebookException) {
                postAnalyticsEvent(AnalyticsEvent.Cancel)
                postAnalyticsEvent(AnalyticsEvent.Error(message = error.message))

                showErrorMessage(R.string.connection_error)

                loginManager.logOut()
                hideProgress()
            }

            override fun onSuccess(result: LoginResult) {
                // Progress is shown only once Facebook reports success, and it covers the Graph
                // request and the backend call that follow.
                showProgress()
                postAnalyticsEvent(AnalyticsEvent.FacebookSuccess)

                val facebookToken = result.accessToken

                // getString("id") throws JSONException when the id is absent, and the catch below
                // turns that into the connection error.
                val requestCallback = GraphRequest.GraphJSONObjectCallback { `object`, response ->
                    try {
                        when {
                            `object` == null -> {
                                postAnalyticsEvent(AnalyticsEvent.EmptyProfile)

                                showErrorMessage(R.string.connection_error)

                                loginManager.logOut()
                                hideProgress()
                            }

                            else -> {
                                val id = `object`.getString("id")

                                postAnalyticsEvent(AnalyticsEvent.Id(id = id))

                                // optString returns an empty string when email is missing, and
                                // takeIf turns it into null, so the interactor gets null and not
                                // "".
                                runInteraction(
                                    interactorMethod = {
                                        val email = `object`.optString("email").takeIf { it.isNotEmpty() }
                                        postFacebookLoginInteractor.post(
                                            email,
                                            `object`.getString("id"),
                                            facebookToken.token
                                        )
                                    },
                                    onFailure = {
                                        loginManager.logOut()
                                        hideProgress()
                                        false
                                    },
                                    onSuccess = { loginResult ->
                                        // Asks the user for an email address and retries the login with it
                                        fun collectEmailAndContinue() {
                                            // The dialog message always comes from the first
                                            // EmailRequiredError. The no-argument lambda logs out
                                            // and hides progress. The second lambda retries the
                                            // login with the entered address, and another
                                            // EmailRequiredError reopens this same dialog through
                                            // the local function, so the loop repeats until a
                                            // NewDonorStatus or a failure.
                                            TextInputDialog(
                                                this@AccountRecognizedActivity,
                                                (loginResult as PostFacebookLoginResult.EmailRequiredError).message,
                                                {
                                                    loginManager.logOut()
                                                    hideProgress()
                                                },
                                                { emailAddress ->
                                                    runInteraction(
                                                        interactorMethod = {
                                                            postFacebookLoginInteractor.post(
                                                                emailAddress,
                                                                `object`.getString("id"),
                                                                facebookToken.token
                                                            )
                                                        },
                                                        onFailure = {
                                                            loginManager.logOut()
                                                            hideProgress()
                                                            false
                                                        },
                                                        onSuccess = { retryResult ->
                                                            if (retryResult is PostFacebookLoginResult.NewDonorStatus) {
                                                                // newDonor fills the first-time flag, which chooses
                                                                // landing over welcome when a payment account
                                                                // exists.
                                                                onSuccessfulSignIn(retryResult.newDonor)
                                                            } else if (retryResult is PostFacebookLoginResult.EmailRequiredError) {
                                                                collectEmailAndContinue()
                                                            }
                                                        }
                                                    )
                                                }
                                            ).show()
                                        }

                                        if (loginResult is PostFacebookLoginResult.EmailRequiredError) {
                                            // A first result of any other type leads to no
                                            // navigation here.
                                            collectEmailAndContinue()
                                        } else if (loginResult is PostFacebookLoginResult.NewDonorStatus) {
                                            onSuccessfulSignIn(loginResult.newDonor)
                                        }
                                    }
                                )
                            }
                        }
                    } catch (exception: JSONException) {
                        // Only reached for parse errors thrown while the Graph callback itself
                        // runs.
                        showErrorMessage(R.string.connection_error)
                        loginManager.logOut()
                        hideProgress()
                    }
                }

                // Requests the signed-in user's profile with the listed fields, and the result is
                // delivered asynchronously to requestCallback.
                val request = GraphRequest.newMeRequest(facebookToken, requestCallback)
                val parameters = Bundle()

                parameters.putString(
                    "fields",
                    "picture,name,id,email,permissions,address"
                )

                request.parameters = parameters
                request.executeAsync()
            }
        })
    }

    /**
     * Progress is shown before the coroutine starts. Each error branch below hides it, and on
     * success onGoogleInSuccess takes over.
     */
    private fun signInWithGoogle() {
        showProgress()

        postAnalyticsEvent(AnalyticsEvent.Google)

        lifecycleScope.launch {
            when (val result = signInWithGoogleUseCase()) {
                is GivingResult.Error -> {
                    hideProgress()

                    when (result.givingError) {
                        // A user cancellation only hides progress, with no error message; any
                        // other error shows the connection error.
                        GOOGLE_SIGN_IN_CANCELLED -> {}
                        else -> showErrorMessage(R.string.connection_error)
                    }
                }

                is GivingResult.Success -> {
                    onGoogleInSuccess(result.payload)
                }
            }
        }
    }

    private suspend fun onGoogleInSuccess(account: GoogleAccount) {
        // A null idToken is sent as an empty string, and the client id comes from resources, so
        // both sign-in steps use the same configured client.
        when (val result = remoteAuthGoogleUseCase(
            email = account.email,
            idToken = account.idToken.orEmpty(),
            googleClientId = getString(R.string.google_sign_in_client_id)
        )) {
            is GivingResult.Error -> {
                hideProgress()
                showErrorMessage(R.string.connection_error)
            }

            is GivingResult.Success -> {
                postUserProfileToAnalyticsUseCase()

                hideProgress()

                // The flag comes from getDonorHasLocalPaymentInstrumentsUseCase. Progress is
                // hidden before navigating, unlike the Facebook path, which navigates with
                // progress still shown.
                onSuccessfulSignIn(firstTimeUserSignedInWithGoogle = getDonorHasLocalPaymentInstrumentsUseCase())
            }

            else -> {}
        }
    }

    /**
     * With no payment account in the cache the user goes to register, whatever the flag says. With
     * an account, a true flag opens landing and false opens welcome; for example,
     * hasPaymentAccount true and flag false leads to welcome.
     */
    private suspend fun onSuccessfulSignIn(
        firstTimeUserSignedInWithGoogle: Boolean
    ) {
        postUserProfileToAnalyticsUseCase()

        when {
            !garviVoCache.hasPaymentAccount() -> navigationManager.showRegister(this)
            else -> {
                when {
                    firstTimeUserSignedInWithGoogle -> navigationManager.showLanding(this)
                    else -> navigationManager.showWelcome(this)
                }
            }
        }
    }

    private fun showProgress() {
        progressView.visible()
    }

    private fun hideProgress() {
        progressView.gone()
    }

    /**
     * Forwarding to callbackManager is what triggers the FacebookCallback methods registered on
     * the login button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }
}
