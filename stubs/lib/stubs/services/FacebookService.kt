// Stand-in for the service side of Facebook login, which can't be reached here: the login dialog
// FacebookActivity opens (Facebook's app or web page), which answers the app's login request with
// an access token, and the way the SDK reaches the Graph API (its domain and its executor, which
// the test application empties so that nothing reaches Facebook).
package stubs.services

import android.content.Intent
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookSdk
import com.facebook.login.LoginClient
import java.util.concurrent.Executors

object FacebookService {
    /** Sends the SDK's Graph requests to the Graph stand-in at [hostAndPort] and runs them. */
    fun serveGraphAt(hostAndPort: String) {
        // The SDK calls https://graph.<domain>/...: the domain, read as user info, leaves the host to this machine.
        FacebookSdk.setFacebookDomain("facebook.com@$hostAndPort")
        FacebookSdk.setExecutor(Executors.newCachedThreadPool())
    }

    /** The result the login dialog returns when the user [userId] logs in with [token], granting what [loginIntent] asks. */
    fun loggedIn(loginIntent: Intent, userId: String, token: String): Intent {
        val extras = loginIntent.getBundleExtra("com.facebook.LoginFragment:Request")!!
        extras.classLoader = LoginClient.Request::class.java.classLoader
        val request = extras.getParcelable<LoginClient.Request>("request")!!
        val accessToken = AccessToken(
            token, FacebookSdk.getApplicationId(), userId, request.permissions, null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null
        )
        return Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, accessToken))
    }
}
