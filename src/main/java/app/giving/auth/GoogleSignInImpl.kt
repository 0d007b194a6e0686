/*
 * Runs Google sign-in for an AppCompatActivity and reports the outcome as a GivingResult of
 * GoogleAccount through a stored callback. register must run first to create the activity result
 * launcher. signIn then either reports an already signed-in account at once or launches the
 * sign-in intent, whose result comes back through onSignInResult. Success and error paths both end
 * in the single resultCallback field, which signIn replaces only when it is given a non-null
 * callback.
 */
package app.giving.auth

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import app.giving.services.GoogleSignIn
import logging.Logger
import app.model.GivingResult
import app.resources.GeneratedResources.StringIds
import com.galdatia.android.domain.data.auth.GoogleAccount
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class GoogleSignInImpl(activity: AppCompatActivity) : GoogleSignIn {
    private val activity = activity
    private var googleClient: GoogleSignInClient? = null
    private var signInLauncher: ActivityResultLauncher<Intent>? = null
    private var resultCallback: ((r: GivingResult<GoogleAccount>) -> Unit)? = null

    /**
     * Built once, on the first call, with an ID token request for the client id string resource
     * and the email scope, then reused.
     */
    private fun getSignInClient() : GoogleSignInClient? {
        if (googleClient == null) {
            val signInOptions: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(StringIds.google_client_id))
                .requestEmail().build()

            googleClient = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(activity , signInOptions)
        }
        return googleClient
    }
    private fun notifySuccess(account: GoogleSignInAccount) {
        val googleAccount = GoogleAccount(
            account.id,
            account.idToken,
            account.displayName,
            account.email,
            account.photoUrl?.toString(),
            account.serverAuthCode
        )
        // Nothing is reported when no callback has been set.
        resultCallback?.invoke(GivingResult.Success(googleAccount))
    }
    private fun notifyError(code : Int , message: String?) {
        notifyResult(GivingResult.Error(code = code , message = message ?: ""))
    }
    private fun notifyResult(result : GivingResult<GoogleAccount>) {
        resultCallback?.invoke(result)
    }
    private fun onSignInResult(result: ActivityResult?) {
        val task = com.google.android.gms.auth.api.signin.GoogleSignIn.getSignedInAccountFromIntent(result?.data)
        try {
            // getResult throws ApiException when the returned intent holds a failed sign-in, so
            // failures reach the catch below with their status code.
            val account = task.getResult(ApiException::class.java)
            notifySuccess(account as GoogleSignInAccount)
        } catch (e: ApiException) {
            Logger.log("onSignInResult - failed code:" + e.statusCode)
            notifyError(e.statusCode , e.message)
        }
    }

    override fun register() {
        // AndroidX requires this registration before the activity reaches STARTED, so register
        // belongs in early setup such as onCreate.
        signInLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onSignInResult)
    }

    override fun signIn(onResult: ((r: GivingResult<GoogleAccount>) -> Unit)?) {
        val signInClient = getSignInClient()
        if (signInClient != null) {
            if (onResult != null) {
                // A null onResult keeps the callback from an earlier signIn call.
                resultCallback = onResult
            }
            // Check if you're already signed in / have already granted consent.
            val account = com.google.android.gms.auth.api.signin.GoogleSignIn.getLastSignedInAccount(activity)
            // A cached account is reported at once, without showing any sign-in screen.
            if (account != null) {
                notifySuccess(account)
            } else {
                // No account currently signed in.
                signInLauncher?.let {
                    it.launch(
                        signInClient!!.signInIntent
                    )
                }
            }

        }
    }
}
