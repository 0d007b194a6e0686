// Stand-in for the service side of Google sign-in (Play services' sign-in hub, which shows the
// account chooser and asks Google for an ID token). Neither can be reached here, so this answers
// the app's sign-in intent as the hub does: with the chosen account and an ID token, a JWT whose
// payload names the account (sub, email, name), which the stand-in API server reads.
package stubs.services

import android.content.Intent
import android.util.Base64
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import org.json.JSONObject

object GoogleSignInService {
    /** The result the sign-in hub returns when the user picks the account [email]. */
    fun signedIn(email: String, name: String): Intent {
        val id = email.lowercase().hashCode().toUInt().toString()
        val idToken = listOf(
            JSONObject().put("alg", "none"),
            JSONObject().put("sub", id).put("email", email).put("name", name)
        ).joinToString(".", postfix = ".") { encode(it.toString()) }
        val expiresAt = System.currentTimeMillis() / 1000 + 3600
        // GoogleSignInAccount's own factory (obfuscated as zaa in play-services-base 18.5.0).
        val account = GoogleSignInAccount.zaa(id, idToken, email, name, null, null, null, expiresAt, id, emptySet<Scope>())
        return Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
    }

    private fun encode(text: String) = Base64.encodeToString(text.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}
