/*
 * Presents a bottom sheet that offers Google, email and Facebook sign-in for a gift. It turns a
 * Facebook login into an email, a user id and an access token for the caller. The Facebook button
 * reports through a FacebookCallback registered with callbackManager, which only fires if the host
 * forwards activity results through onActivityResult. On success, a Graph "me" request runs
 * asynchronously; its callback either dismisses the sheet and reports success, or logs out and
 * reports failure. Every dismissal hides the loading indicator, unregisters the callback, logs out
 * of Facebook and only then calls onDialogDismissed.
 */
package app.gift.ui

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.galdatia.android.model.valueobjects.EmailAddress
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import app.dialogs.ButtonSheetDialog
import app.donation.model.DollarAmount
import app.databinding.SocialLoginBinding
import GeneratedResources.ColorIds
import GeneratedResources.StringIds
import org.json.JSONException

// Social sign in bottom sheet
class SignInBottomSheet(
    context: Context,
    private val giftAmount: DollarAmount,
    private val doneeName: String,
    private val isDismissable: Boolean,
    private val onEmailButtonClick: () -> Unit,
    private val onGoogleSignInButtonClick: () -> Unit,
    private val onFacebookSelected: () -> Unit,
    private val onFacebookLoginFailed: () -> Unit,
    private val onFacebookLoginSucceeded: (EmailAddress, String, String?) -> Unit,
    private val onFacebookLoginException: (Throwable) -> Unit,
    onDialogDismissed: () -> Unit,
) : BottomSheetDialog(context) {
    private val binding = SocialLoginBinding.inflate(layoutInflater)
    /**
     * LoginManager is the SDK-wide singleton, so the logOut calls here end the app's current
     * Facebook session rather than one scoped to this sheet.
     */
    private val loginManager = LoginManager.getInstance()
    /**
     * Receives the login activity result from onActivityResult and dispatches it to the callback
     * registered on the Facebook button.
     */
    private val callbackManager = CallbackManager.Factory.create()
    /**
     * Only the email read permission is requested at login.
     */
    private val permissions = arrayOf("email")

    init {
        setContentView(binding.root)

        setupViews()

        // Handle dismiss
        setOnDismissListener {
            // Cleanup runs in this order: hide the loading indicator, detach the Facebook callback
            // from callbackManager, log out, and only then notify the owner.
            setLoading()
            loginManager.unregisterCallback(callbackManager)
            loginManager.logOut()

            onDialogDismissed()
        }
    }

    private fun setupViews() {
        with(binding) {
            setHeadingText(context.getString(StringIds.signInHeading, giftAmount.toDisplayString(true)))
            setSubheadingText(doneeName)

            setFooterVisible(isDismissable)

            setGoogleClickListener { onGoogleSignInButtonClick() }
            setEmailClickListener { facebookButton.performClick() }
            // Continue notifies the owner first and then dismisses, so onEmailButtonClick runs
            // before onDialogDismissed.
            setContinueClickListener {
                onEmailButtonClick()
                dismiss()
            }
            setBackClickListener { dismiss() }
            with (facebookButton) {
                setPermissions(*this@SignInBottomSheet.permissions)
                registerCallback(this@SignInBottomSheet.callbackManager, object : FacebookCallback<LoginResult> {
                    // A cancelled login leaves no session behind: it logs out and hides the
                    // loading indicator, and the sheet stays open.
                    override fun onCancel() {
                        loginManager.logOut()
                        setLoading()
                    }

                    override fun onError(error: FacebookException) {
                        // Only an error whose message contains this exact server code text shows
                        // the account-exists dialog; every error, matched or not, then logs out
                        // and hides loading, and the sheet stays open.
                        if (error.message?.contains("SERVER_ERROR: [code] 1340031 ") == true) {
                            ButtonSheetDialog(
                                this@SignInBottomSheet.context,
                                StringIds.facebookAccountExists
                            ).show()
                        }

                        loginManager.logOut()
                        setLoading()
                    }

                    override fun onSuccess(result: LoginResult) {
                        // The loading indicator stays up while the Graph request runs; each
                        // outcome below either hides it through setLoading or dismisses the sheet.
                        showLoading()

                        onFacebookSelected()

                        val accessToken: AccessToken = result.accessToken
                        val request: GraphRequest = GraphRequest.newMeRequest(accessToken) { jsonObject, response ->
                            try {
                                if (jsonObject == null) {
                                    onFacebookLoginFailed()
                                    loginManager.logOut()
                                    setLoading()
                                } else {
                                    // The sheet is dismissed before the success callback runs; the
                                    // token comes from the accessToken captured above, so the
                                    // logout done on dismissal does not change the string passed
                                    // on.
                                    dismiss()
                                    // getString throws when id is missing, which lands in the
                                    // JSONException branch; a missing or malformed email makes
                                    // createOrThrow throw IllegalArgumentException.
                                    onFacebookLoginSucceeded(
                                        EmailAddress.createOrThrow(
                                            jsonObject.optString("email")
                                        ),
                                        jsonObject.getString("id"),
                                        accessToken.token
                                    )
                                }
                            } catch (e: JSONException) {
                                onFacebookLoginException(e)
                                loginManager.logOut()
                                setLoading()
                            }
                        }
                        // Several profile fields are requested, but only email and id are read in
                        // the callback above.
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
        }
    }

    /**
     * The host's onActivityResult must call this while the sheet is in use; without it the
     * Facebook login result never reaches the callbacks set up in setupViews.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    fun showLoading() {
        binding.setLoadingVisible(true)
    }

    /**
     * Hides the loading indicator and, when dismissSheet is true, also dismisses the sheet; every
     * call in this class uses the default false.
     */
    fun setLoading(dismissSheet: Boolean = false) {
        binding.setLoadingVisible(false)

        if (dismissSheet) {
            dismiss()
        }
    }

    /**
     * The dialog background color is set on the window each time the sheet is shown, after the
     * base show has run.
     */
    override fun show() {
        super.show()

        // Change back color
        window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, ColorIds.dialogBackground)))
    }
}
