/*
 * Presents the sign-in choices (email, Google and Facebook) and closes with RESULT_OK once a login
 * completes, opening home first when the launch intent asked for it. The Google path runs a local
 * Google sign-in, then authenticates against the server with the returned ID token, then posts the
 * user profile to analytics. The Facebook path goes from the login button callback to a Graph "me"
 * request and then to the backend interactor. If the backend asks for an email, a text dialog
 * collects one and posts again. A full-screen progress indicator is shown when a flow starts and
 * is hidden again on its failure paths. On stage builds the version label also switches the API
 * stack.
 */
package com.galdatia.android.presentation.features.auth.pick

import app.dialogs.TitleMessageDialog
import analytics.AnalyticsEvent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui2.getCurrentStage as getSelectedApiStack
import app.ui2.saveCurrentStage as saveSelectedApiStack
import app.activityresult.BackPressBehavior as BackPressResolution
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.galdatia.android.R
import com.galdatia.android.base.navigation.NavigationManager
import com.galdatia.android.domain.data.auth.GoogleAccount
import com.galdatia.android.domain.data.error.GivingError
import com.galdatia.android.domain.data.settings.BuildEnvironment
import app.analytics.PostUserProfileToAnalyticsUseCase
import com.galdatia.android.domain.usecase.auth.RegisterGoogleSignInServiceUseCase
import app.auth.usecase.RemoteAuthGoogleUseCase
import app.auth.usecase.DebugOrFeatureGate as ShouldShowGoogleSignInUseCase
import app.auth.usecase.GoogleAccountUseCase as SignInWithGoogleUseCase
import app.interactor.VersionNameInteractor as GetVersionNameInteractor
import app.interactor.PostFacebookLoginInteractor
import app.interactor.PostFacebookLoginInteractor.PostFacebookLoginResult
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.general.widgets.BottomNavigationBar
import app.gift.ui.TextInputDialog
import kotlinx.coroutines.launch
import app.navigation.model.NavigationItem
import org.json.JSONException
import org.json.JSONObject
import org.kodein.di.instance
import app.model.GivingResult as Outcome

/**
 * Launch it through createIntent so the redirect extra is set; if the extra is missing,
 * shouldRedirectToHome reads it as false.
 */
class PickAuthenticationActivity : KtAndroidActivity() {

    companion object LaunchIntentFactory {
        /**
         * The flag is stored under "redirect_to_home", the same key that shouldRedirectToHome
         * reads, so both places must change together.
         */
        fun createIntent(from: Context, redirectToHome: Boolean = false): Intent {
            return Intent(from, PickAuthenticationActivity::class.java)
                .putExtra("redirect_to_home", redirectToHome)
        }
    }

    /**
     * Takes the title of a new profile navigation item, or an empty string when that title is
     * null, and passes it as the first argument to postTabSelectedEvent.
     */
    val logTag = NavigationItem.ProfileItem().title.orEmpty()

    /**
     * Carries activity results from the Facebook login to the button callback registered in
     * onCreate, and is unregistered again in onDestroy.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()
    /**
     * Only the email permission is requested. It is set on the login button in onCreate, before
     * the user can tap it.
     */
    private val facebookReadPermissions = arrayOf("email")
    private val loginManager = LoginManager.getInstance()
    private val postFacebookLoginInteractor: PostFacebookLoginInteractor by instance()
    private val getVersionNameInteractor: GetVersionNameInteractor by instance()
    private val postUserProfileToAnalyticsUseCase: PostUserProfileToAnalyticsUseCase by instance()
    private val navigationManager: NavigationManager by instance()
    private val buildEnvironment: BuildEnvironment by instance()
    private val shouldShowGoogleSignInUseCase: ShouldShowGoogleSignInUseCase by instance()
    /**
     * Resolved through a factory that receives this activity as its argument, unlike the plain
     * instance() bindings above.
     */
    private val registerGoogleSignInServiceUseCase: RegisterGoogleSignInServiceUseCase by instance<AppCompatActivity, RegisterGoogleSignInServiceUseCase> { this }
    private val signInWithGoogleUseCase: SignInWithGoogleUseCase by instance<AppCompatActivity, SignInWithGoogleUseCase> { this }
    private val remoteAuthGoogleUseCase: RemoteAuthGoogleUseCase by instance()

    /**
     * Lazy because the launch intent can't be read while fields are first set up; it is read on
     * first use.
     */
    private val shouldRedirectToHome by lazy {
        intent.getBooleanExtra("redirect_to_home", false)
    }

    private val contentView: PickAuthenticationContentView by lazyFindView(R.id.pick_authentication_content)

    private val navigationBar: BottomNavigationBar by lazyFindView(R.id.bottom_navigation_bar)

    /**
     * Stays empty until the version interactor succeeds. The API stack listener that reads it is
     * installed only inside that success callback, so it is already filled when the listener runs.
     */
    private var buildVersionName: String = ""

    // Only stage builds show the selected API stack next to the version.
    private fun getStageBuildSuffix(): String {
        // For example, a STAGE build with a saved stack of "beta" gives " - beta". Any other
        // environment, or the value "none", gives an empty suffix.
        val stage = getSelectedApiStack(this)
        return if (buildEnvironment == BuildEnvironment.STAGE && stage != "none")
            " - $stage"
        else
            ""
    }

    /**
     * Saves the chosen stack and rebuilds the label straight away from buildVersionName and the
     * new value, so the label changes without reloading the saved stage. The suffix rule matches
     * getStageBuildSuffix.
     */
    private fun setupApiStackSwitcher() {
        contentView.setBuildVersionClickListener()
        contentView.onApiStackChangedListener = { newApiStack ->
            saveSelectedApiStack(this, newApiStack)
            val stageSuffix = if (newApiStack == "none") "" else " - $newApiStack"
            contentView.setBuildVersion(
                String.format(
                    getString(R.string.build_version_format),
                    "$buildVersionName$stageSuffix",
                )
            )
            showMessage(R.string.api_stack_changed)
        }
    }

    /**
     * Progress is shown before the coroutine starts. On error it is hidden, and a cancelled Google
     * sign-in shows no message. On success it stays visible while onGoogleInSuccess runs the
     * server call.
     */
    private fun signInWithGoogle() {
        contentView.showFullScreenProgress()
        postAnalyticsEvent(AnalyticsEvent.GoogleSignInClicked)
        activityScope.launch {
            when (val result = signInWithGoogleUseCase()) {
                is Outcome.Error -> {
                    contentView.hideFullScreenProgress()
                    if (result.givingError != GivingError.GOOGLE_SIGN_IN_CANCELLED) {
                        showMessage(R.string.generic_error)
                    }
                }

                is Outcome.Success -> {
                    onGoogleInSuccess(result.data)
                }
            }
        }
    }

    /**
     * A missing ID token is sent as an empty string. The server's answer decides between a generic
     * error and finishing with success.
     */
    private suspend fun onGoogleInSuccess(account: GoogleAccount) {
        val result = remoteAuthGoogleUseCase(
            account.email,
            account.idToken ?: "",
            getString(R.string.google_sign_in_client_id)
        )
        when (result) {
            is Outcome.Error -> {
                contentView.hideFullScreenProgress()
                showMessage(R.string.generic_error)
            }
            is Outcome.Success -> {
                // The profile is posted to analytics before the screen closes, so it runs while
                // this activity is still alive.
                postUserProfileToAnalyticsUseCase()
                contentView.hideFullScreenProgress()
                finishWithSuccess()
            }
        }
    }

    /**
     * RESULT_OK is set before finish() so the caller receives it. When redirecting, home is opened
     * first and this screen is then closed.
     */
    fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        if (shouldRedirectToHome) {
            navigationManager.openHome(this)
        }
        finish()
    }

    //region Life cycle
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The Facebook SDK has to see the result, or the button callback never fires.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pick_authentication)
        // Back closes the screen and reports RESULT_CANCELED to the caller.
        addBackPressResolver {
            setResult(Activity.RESULT_CANCELED)
            finish()
            BackPressResolution(true, true)
        }

        // The Google sign-in service is registered during onCreate, before the Google button
        // handler is wired below.
        registerGoogleSignInServiceUseCase()
        // The donee registration link, the stage switcher and the version label are all wired only
        // after the version name loads.
        runInteraction(
            interactorMethod = {
                getVersionNameInteractor.getVersionName()
            },
            onSuccess = { version ->
                buildVersionName = version

                contentView.onRegisterDoneeClicked = {
                    navigationManager.openWebPage(
                        this@PickAuthenticationActivity,
                        getString(R.string.register_donee_url)
                    )

                    postAnalyticsEvent(AnalyticsEvent.RegisterDoneeClicked)
                }

                if (buildEnvironment == BuildEnvironment.STAGE) {
                    // The switcher is installed on stage builds only, so other builds keep a label
                    // without the switcher listener.
                    setupApiStackSwitcher()
                }

                val stageSuffix = getStageBuildSuffix()
                contentView.setBuildVersion(
                    String.format(
                        getString(R.string.build_version_format),
                        "$version$stageSuffix",
                    )
                )
            },
        )

        // Opens email authentication with the redirect flag, then closes this screen with
        // RESULT_OK without waiting for that flow.
        contentView.onEmailClick = {
            postAnalyticsEvent(AnalyticsEvent.EmailSignInClicked)
            navigationManager.openEmailAuthentication(this, true, shouldRedirectToHome)
            setResult(Activity.RESULT_OK)
            finish()
        }
        // Whether the Google button shows comes from the use case's isEnabled().
        contentView.setGoogleSocialAuthVisible(shouldShowGoogleSignInUseCase.isEnabled())
        contentView.onGoogleSignInClick = {
            signInWithGoogle()
        }

        contentView.setFacebookReadPermission(facebookReadPermissions)
        contentView.getFacebookLoginButton()
            .registerCallback(callbackManager, object :
                FacebookCallback<LoginResult> {
                // A cancelled login logs two events and hides progress. There is no session to
                // clear here.
                override fun onCancel() {
                    postAnalyticsEvent(AnalyticsEvent.FacebookLoginFinished)
                    postAnalyticsEvent(AnalyticsEvent.FacebookLoginCancelled)
                    contentView.hideFullScreenProgress()
                }

                override fun onError(error: FacebookException) {
                    postAnalyticsEvent(AnalyticsEvent.FacebookLoginFinished)
                    postAnalyticsEvent(AnalyticsEvent.FacebookLoginFailed(error.message))

                    val errorMessage: String? = error.message
                    // Only a message that contains this exact server error text gets the dedicated
                    // "unavailable" dialog. A null message, or any other text, shows the generic
                    // error.
                    if (errorMessage != null && errorMessage.contains("SERVER_ERROR: [code] 1340031 ")) {
                        TitleMessageDialog(
                            this@PickAuthenticationActivity,
                            getString(R.string.facebook_login_unavailable_title),
                            getString(R.string.facebook_login_unavailable_message),
                        )
                            .show()
                    } else {
                        showMessage(R.string.generic_error)
                    }

                    // Logs out so a failed attempt leaves no partial Facebook session.
                    loginManager.logOut()
                    contentView.hideFullScreenProgress()
                }

                override fun onSuccess(result: LoginResult) {
                    // Progress is shown here because the Graph request and the backend post that
                    // follow both run asynchronously.
                    contentView.showFullScreenProgress()

                    postAnalyticsEvent(AnalyticsEvent.FacebookLoginFinished)

                    val tokenResponse = result.accessToken
                    val request =
                        GraphRequest.newMeRequest(tokenResponse) { facebookObject, _ ->
                            onFacebookGraphResult(tokenResponse, facebookObject)
                        }

                    // Requests picture, name, id, email, permissions and address for the current
                    // user.
                    val parameters = Bundle().apply {
                        putString(
                            "fields",
                            "picture,name,id,email,permissions,address",
                        )
                    }

                    request.parameters = parameters
                    request.executeAsync()
                }

                // A null profile object is logged and handled as a failure. If getString("id")
                // finds no "id", it throws a JSONException, which the catch below turns into the
                // same logout and generic-error path.
                private fun onFacebookGraphResult(
                    tokenResponse: AccessToken,
                    facebookObject: JSONObject?,
                ) {
                    try {
                        if (facebookObject == null) {
                            postAnalyticsEvent(AnalyticsEvent.FacebookProfileMissing)
                            showMessage(R.string.generic_error)
                            loginManager.logOut()
                            contentView.hideFullScreenProgress()
                        } else {
                            val id = facebookObject.getString("id")
                            postAnalyticsEvent(AnalyticsEvent.FacebookLoginSucceeded(id))
                            runInteraction(
                                interactorMethod = {
                                    postFacebookLoginInteractor.post(
                                        facebookObject
                                            .optString("email")
                                            ?.let {
                                                // An empty email becomes null. For example, a
                                                // profile without an email makes optString return
                                                // "", and null is posted instead.
                                                it.ifEmpty { null }
                                            },
                                        facebookObject.getString("id"),
                                        tokenResponse.token,
                                    )
                                },
                                onFailure = {
                                    loginManager.logOut()
                                    contentView.hideFullScreenProgress()
                                    false
                                },
                                onSuccess = { loginResult ->
                                    when (loginResult) {
                                        is PostFacebookLoginResult.EmailRequiredError -> {
                                            // The backend wants an email, so a dialog collects
                                            // one. Progress stays visible until that dialog is
                                            // cancelled or resolved.
                                            collectEmailAndContinue(
                                                facebookObject, loginResult, tokenResponse
                                            )
                                        }

                                        is PostFacebookLoginResult.NewDonorStatus -> {
                                            // A donor status counts as a completed login: the
                                            // profile is posted, then the screen closes with
                                            // RESULT_OK.
                                            postUserProfileToAnalyticsUseCase()
                                            finishWithSuccess()
                                        }
                                    }
                                },
                            )
                        }

                    } catch (exception: JSONException) {
                        showMessage(R.string.generic_error)
                        loginManager.logOut()
                        contentView.hideFullScreenProgress()
                    }
                }
            })
    }

    /**
     * Unregisters the callback manager after the base class has finished its own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        LoginManager.getInstance().unregisterCallback(callbackManager)
    }
    //endregion

    override fun onStart() {
        super.onStart()
        // The listener is set again on every onStart. HOME, SEARCH and GIVING each open their
        // screen and close this one; any other tab does nothing.
        navigationBar.onTabSelectedListener = { tab ->
            postTabSelectedEvent(logTag, tab)
            when (tab) {
                BottomNavigationBar.Tab.HOME -> {
                    navigationManager.openHome(
                        this,
                    )
                    finish()
                }

                BottomNavigationBar.Tab.SEARCH -> {
                    navigationManager.openSearch(this)
                    finish()
                }

                BottomNavigationBar
                    .Tab
                    .GIVING -> {
                    navigationManager.openGiving(this)
                    finish()
                }

                else -> {
                }
            }
        }
    }

    /**
     * The dialog shows the backend's message. Cancel logs out and hides progress. Submit posts
     * again with the typed email and the same Facebook id and token.
     */
    fun collectEmailAndContinue(
        facebookObject: JSONObject,
        result: PostFacebookLoginResult.EmailRequiredError,
        tokenResponse: AccessToken
    ) {
        TextInputDialog(
            context = this,
            message = result.message,
            onCancelClicked = {
                loginManager.logOut()
                contentView.hideFullScreenProgress()
            },
            onSubmitClicked = { emailAddress ->
                runInteraction(
                    interactorMethod = {
                        postFacebookLoginInteractor.post(
                            emailAddress,
                            facebookObject.getString("id"),
                            tokenResponse.token,
                        )
                    },
                    onFailure = {
                        loginManager.logOut()
                        contentView.hideFullScreenProgress()
                        false
                    },
                    onSuccess = { recallResult ->
                        when (recallResult) {
                            is PostFacebookLoginResult.NewDonorStatus -> {
                                // A successful retry ends like the first attempt: the profile is
                                // posted, then the screen closes with RESULT_OK.
                                postUserProfileToAnalyticsUseCase()
                                finishWithSuccess()
                            }
                            is PostFacebookLoginResult.EmailRequiredError -> {
                                // A second email request is not retried. The screen closes with
                                // RESULT_CANCELED instead.
                                setResult(Activity.RESULT_CANCELED)
                                finish()
                            }
                        }
                    },
                )
            },
        ).show()
    }
}
