/*
 * Registers Kodein bindings for permission, location-settings, sign-in, backup, places and
 * integrity services. Multitons cache one instance per activity or fragment passed at lookup,
 * singletons keep one per container, and the provider builds a new object on every lookup.
 * FlagStore, Context, PlacesClient and PlayIntegrityClient are resolved from the container, so
 * other modules in the same DI must bind them.
 */
package app.di

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.api.FlagStore
import app.giving.auth.GivingCredentialStore
import app.giving.auth.GoogleSignInImpl
import app.giving.auth.GoogleSignOutImpl
import app.permission.request.LocationPermissionRequester
import app.permission.request.NotificationPermissionRequester
import app.places.FragmentLocationClient
import app.places.PlacesApiServiceImpl
import app.giving.services.BackupService
import app.giving.services.GoogleSignIn
import app.giving.services.GoogleSignOut
import app.permission.service.LocationPermissionService
import app.service.LocationSettingsRequester
import app.service.PlacesApiService
import app.integrity.PlayIntegrityService
import app.permission.service.NotificationPermissionService as SignInService
import com.google.android.libraries.places.api.net.PlacesClient
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.multiton
import org.kodein.di.provider
import org.kodein.di.singleton
import security.integrity.PlayIntegrityClient
import security.integrity.PlayIntegrityServiceImpl

/**
 * The backup store takes applicationContext straight from this argument, while GoogleSignOut
 * resolves Context from the container.
 */
fun serviceModule(applicationContext: Context) = DI.Module(name = "service_module") {
    // Multitons keep one instance per activity or fragment argument
    bind<LocationPermissionService>() with multiton { activity: AppCompatActivity ->
        LocationPermissionRequester(activity, instance<FlagStore>())
    }
    // SignInService is an import alias for NotificationPermissionService, so this binds the
    // notification permission requester.
    bind<SignInService>() with multiton { activity: AppCompatActivity ->
        NotificationPermissionRequester(activity, instance<FlagStore>())
    }
    // The cache key here is a Fragment, so callers pass the fragment itself when they look this
    // up.
    bind<LocationSettingsRequester>() with multiton { fragment: Fragment ->
        FragmentLocationClient(fragment)
    }
    bind<GoogleSignIn>() with multiton { activity: AppCompatActivity ->
        GoogleSignInImpl(activity)
    }
    bind<GoogleSignOut>() with singleton {
        GoogleSignOutImpl(instance<Context>())
    }
    bind<BackupService>() with singleton {
        GivingCredentialStore(applicationContext)
    }
    // Each lookup gets a new wrapper, but the PlacesClient inside it follows its own binding's
    // scope.
    bind<PlacesApiService>() with provider {
        PlacesApiServiceImpl(instance<PlacesClient>())
    }
    bind<PlayIntegrityService>() with singleton {
        PlayIntegrityServiceImpl(instance<PlayIntegrityClient>())
    }
}
