package app.giving.auth

import com.facebook.login.LoginManager as AuthApi
import app.giving.services.LoginSignOut

/**
 * Lets AuthApi stand in for LoginSignOut; signing out only calls logOut.
 */
class LoginSignOutAdapter(loginManager: AuthApi) : LoginSignOut {
    private val loginManager = loginManager
    override fun signOut() {
        loginManager.logOut()
    }

}
