package app.giving.auth

import com.facebook.login.LoginManager
import app.giving.services.LoginSignOut

/**
 * Lets LoginManager stand in for LoginSignOut; signing out only calls logOut.
 */
class LoginSignOutAdapter(loginManager: LoginManager) : LoginSignOut {
    private val loginManager = loginManager
    override fun signOut() {
        loginManager.logOut()
    }

}
