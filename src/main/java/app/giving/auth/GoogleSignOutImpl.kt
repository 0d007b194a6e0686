/*
 * Signs the user out of Google. On the first signOut call it builds a GoogleSignInClient with the
 * same options used for sign-in, the client id string and the email scope, and it reuses that
 * client afterwards.
 */
package app.giving.auth

import android.content.Context
import app.giving.services.GoogleSignOut
import app.resources.GeneratedResources.StringIds
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

class GoogleSignOutImpl(context: Context) : GoogleSignOut {
    private var googleClient: GoogleSignInClient? = null
    private val context = context
    private fun getOrCreateClient() : GoogleSignInClient? {
        if (googleClient == null) {
            val signInOptions: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(StringIds.google_client_id))
                .requestEmail().build()

            googleClient = GoogleSignIn.getClient(context , signInOptions)
        }
        return googleClient
    }
    override fun signOut() {
        // The returned task is not observed, so signOut returns before sign-out completes.
        getOrCreateClient()?.signOut()
    }
}
