/*
 * Builds a Kodein module for navigation, API access tokens, syncing and credential handling.
 * Navigator and TokenProvider are singletons shared by every consumer. The other three bindings
 * are providers that build a new object on each retrieval.
 */
package app.di

import android.content.Context
import app.callbacks.AsyncSource
import app.giving.access.ActivityNavigator
import app.giving.access.DeveloperCredentialExpiry
import app.giving.access.GivingApiAccessManagerImpl
import app.giving.access.LegacyCredentialCleaner
import app.giving.access.SyncManagerImpl
import app.navigation.Navigator
import auth.CredentialCleaner
import auth.CredentialProcessor
import auth.TokenProvider
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

fun managerModule(
    applicationContext: Context,
    givingApiClientId: String,
    givingApiClientSecret: String,
) = DI.Module("manager_module") {
    bind<Navigator>() with singleton {
        ActivityNavigator()
    }
    bind<TokenProvider>() with singleton {
        // The client id and secret come from the module parameters, and the third argument is
        // resolved from the container by its parameter type.
        GivingApiAccessManagerImpl(givingApiClientId, givingApiClientSecret, instance())
    }
    bind<AsyncSource>() with provider {
        // All three arguments are resolved by their constructor parameter types each time this is
        // retrieved.
        SyncManagerImpl(instance(), instance(), instance())
    }

    bind<CredentialCleaner>() with provider {
        LegacyCredentialCleaner(applicationContext, instance())
    }

    bind<CredentialProcessor>() with provider {
        DeveloperCredentialExpiry(instance())
    }
}
