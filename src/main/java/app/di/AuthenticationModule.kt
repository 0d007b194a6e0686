package app.di

import com.facebook.login.LoginManager
import app.giving.auth.LoginSignOutAdapter
import app.giving.services.LoginSignOut
import org.kodein.di.DI.Module
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

fun authenticationModule() = Module(name = "authentication_module") {
    bind<LoginManager>() with singleton {
        LoginManager.getInstance()
    }

    bind<LoginSignOut>() with singleton {
        // The adapter's authApi comes from the LoginManager singleton above, so both use that one
        // instance.
        LoginSignOutAdapter(loginManager = instance())
    }
}
