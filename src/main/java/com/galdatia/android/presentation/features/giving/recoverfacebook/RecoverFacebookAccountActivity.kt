/*
 * Lets a user sign back in with Facebook or switch to email sign-up, then sends them to the next
 * screen. The Facebook login button reports its result through the shared CallbackManager, which
 * receives it from onActivityResult. On success the progress view is shown and a Graph "me"
 * request loads the profile, whose id, optional email and access token go to the login interactor.
 * An email-required answer opens a text dialog that retries with a typed address. Each error path
 * logs out of Facebook and hides the progress view, while success navigates according to
 * payment-account and new-donor state.
 */
package com.galdatia.android.presentation.features.giving.recoverfacebook

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import resources.LayoutIds
import resources.StringIds
import resources.ViewIds
import app.analytics.PostUserProfileToAnalyticsUseCase
import app.gift.ui.TextInputDialog
import app.interactor.PostFacebookLoginInteractor
import app.activityresult.BackPressBehavior
import app.navigation.Navigator
import analytics.AnalyticsEvent
import garvivo.state.GarviVoStore
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.general.view.WhiteStatusBar
import org.json.JSONException
import org.json.JSONObject
import org.kodein.di.instance

class RecoverFacebookAccountActivity: KtAndroidActivity() {

    companion object {
        fun createIntent(from: Context): Intent {
            return Intent(from, RecoverFacebookAccountActivity::class.java)
        }

        // Asks the user for an email address and retries the Facebook login with it.
        private fun showRecoveryDialog(
            activity: RecoverFacebookAccountActivity,
            action: PostFacebookLoginInteractor.PostFacebookLoginResult,
            loginManager: LoginManager,
            `object`: JSONObject,
            token: AccessToken
        ) {
            // The shown callers pass only an EmailRequiredError as action, so the cast below
            // holds. The first callback undoes the attempt (logout, hide progress), and the second
            // receives the typed address.
            TextInputDialog(
                activity,
                (action as PostFacebookLoginInteractor.PostFacebookLoginResult.EmailRequiredError).message,
                {
                    loginManager.logOut()
                    activity.progressView.visibility = View.GONE
                },
                { emailAddress ->
                    activity.runInteraction({
                        // The typed address is sent as entered, with the id and token from the
                        // first attempt; the id was already read once from this JSON, so getString
                        // finds it again.
                        activity.postFacebookLoginInteractor.post(
                            emailAddress,
                            `object`.getString("id"),
                            token.token
                        )
                    }, onFailure = {
                        loginManager.logOut()
                        activity.progressView.visibility = View.GONE
                        false
                    }, onSuccess = { result ->
                        if (result is PostFacebookLoginInteractor.PostFacebookLoginResult.NewDonorStatus) {
                            // This path does not check the payment account: a new donor goes to
                            // account setup and anyone else goes to GarviVo, whereas the first
                            // attempt sends users without a payment account home.
                            activity.postUserProfileToAnalyticsUseCase()
                            if (result.newDonor) {
                                activity.navigationManager.showAccountSetup(activity)
                            } else {
                                activity.navigationManager.showGarviVo(activity)
                            }
                        } else if (result is PostFacebookLoginInteractor.PostFacebookLoginResult.EmailRequiredError) {
                            // Still no usable email: ask again with the original message
                            showRecoveryDialog(activity, action, loginManager, `object`, token)
                        }
                    })
                }
            ).show()
        }
    }

    private val statusBar: WhiteStatusBar by lazyFindView(ViewIds.statusBar)
    private val contentView: RecoverFacebookAccountContentView by lazyFindView(ViewIds.content)
    private val progressView: View by lazyFindView(ViewIds.progress)
    private val navigationManager: Navigator by di.instance()
    /**
     * Created with the activity and shared by the login button registration and onActivityResult,
     * so both must use this same instance.
     */
    private val callbackManager = CallbackManager.Factory.create()
    private val postUserProfileToAnalyticsUseCase: PostUserProfileToAnalyticsUseCase by di.instance()
    private val postFacebookLoginInteractor: PostFacebookLoginInteractor by di.instance()
    private val garviVoCache: GarviVoStore by di.instance()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The Facebook SDK delivers the login result to the registered FacebookCallback only
        // through this forwarding; without it no callback below would run.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.recoverFacebookAccount)

        statusBar.backNavigation.setOnBackClickListener { navigateBack() }

        addBackPressResolver {
            navigateBack()
            BackPressBehavior(true, true)
        }

        contentView.setJoinWithEmailListener {
            // The second argument is simply the negation of hasPaymentAccount(): true when the
            // cache has no payment account.
            if (garviVoCache.hasPaymentAccount()) {
                navigationManager.showEnterEmail(this, false)
            } else {
                navigationManager.showEnterEmail(this, true)
            }
        }
        // Requesting the email permission is what allows the Graph response below to carry an
        // email field; without it the email is absent and the interactor can answer
        // EmailRequiredError.
        contentView.setFacebookReadPermissions(arrayOf("email"))
        val loginManager = LoginManager.getInstance()
        contentView.getFacebookLoginButton().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    // The progress view stays visible until an error path hides it; the success
                    // routes navigate away without hiding it.
                    progressView.visibility = View.VISIBLE
                    postAnalyticsEvent(AnalyticsEvent.FacebookLoadingShown)
                    val token = loginResult.accessToken
                    val activity = this@RecoverFacebookAccountActivity
                    // The callback gets a null object when the Graph request fails, which is
                    // handled as a login failure.
                    val request = GraphRequest.newMeRequest(token) { `object`, _ ->
                        try {
                            if (`object` == null) {
                                activity.postAnalyticsEvent(AnalyticsEvent.FacebookRecoveryError)
                                activity.showErrorMessage(StringIds.facebookLoginFailed)
                                loginManager.logOut()
                                activity.progressView.visibility = View.GONE
                            } else {
                                // getString throws JSONException when "id" is missing, which lands
                                // in the catch below with the same error handling as a null
                                // object.
                                val id = `object`.getString("id")
                                postAnalyticsEvent(
                                    AnalyticsEvent.FacebookUserIdLoaded(id)
                                )
                                activity.runInteraction({
                                    // optString returns an empty string for a missing email, so it
                                    // is mapped to null. For example, a profile without email
                                    // posts (null, id, token).
                                    val email = `object`.optString("email")
                                    activity.postFacebookLoginInteractor.post(
                                        if (email.isEmpty()) null else email,
                                        `object`.getString("id"),
                                        token.token
                                    )
                                }, onFailure = {
                                    loginManager.logOut()
                                    activity.progressView.visibility = View.GONE
                                    false
                                }, onSuccess = { result ->
                                    if (result is PostFacebookLoginInteractor.PostFacebookLoginResult.EmailRequiredError) {
                                        // The fresh error result is passed so its message is
                                        // shown. The dialog keeps this result for any later
                                        // retries.
                                        showRecoveryDialog(activity, result, loginManager, `object`, token)
                                    } else if (result is PostFacebookLoginInteractor.PostFacebookLoginResult.NewDonorStatus) {
                                        activity.postUserProfileToAnalyticsUseCase()
                                        // Routing order matters: with no payment account the user
                                        // goes home regardless of newDonor. With an account,
                                        // newDonor true leads to account setup and false to
                                        // GarviVo.
                                        if (!activity.garviVoCache.hasPaymentAccount()) {
                                            activity.navigationManager.showHome(activity)
                                        } else if (result.newDonor) {
                                            activity.navigationManager.showAccountSetup(activity)
                                        } else {
                                            activity.navigationManager.showGarviVo(activity)
                                        }
                                    }
                                })
                            }
                        } catch (e: JSONException) {
                            // Unlike the null-object branch, no FacebookRecoveryError event is
                            // posted here.
                            activity.showErrorMessage(StringIds.facebookLoginFailed)
                            loginManager.logOut()
                            activity.progressView.visibility = View.GONE
                        }
                    }
                    val parameters = Bundle()
                    // Only id and email are read from the response; the other fields are requested
                    // but unused in this screen.
                    parameters.putString("fields", "picture,name,id,email,permissions,address")
                    request.parameters = parameters
                    request.executeAsync()
                }

                // Cancelling keeps the Facebook session: only the progress view is hidden, with no
                // logOut as on the error paths.
                override fun onCancel() {
                    postAnalyticsEvent(AnalyticsEvent.FacebookLoadingHidden)
                    postAnalyticsEvent(AnalyticsEvent.FacebookCancelled)
                    progressView.visibility = View.GONE
                }

                override fun onError(error: FacebookException) {
                    postAnalyticsEvent(AnalyticsEvent.FacebookLoadingHidden)
                    postAnalyticsEvent(AnalyticsEvent.FacebookLoginError(error.message))
                    showErrorMessage(StringIds.facebookLoginFailed)
                    loginManager.logOut()
                    progressView.visibility = View.GONE
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the callback registered through this activity's CallbackManager so LoginManager
        // no longer points at a destroyed screen.
        LoginManager.getInstance().unregisterCallback(callbackManager)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again each time the screen returns to the foreground, so this event can be
        // posted more than once per instance.
        postAnalyticsEvent(AnalyticsEvent.RecoverAccountScreenShown)
    }
}
