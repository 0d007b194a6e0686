/*
 * Builds a Kodein module that supplies place lookup and device location. Every binding is a
 * provider, so each retrieval builds a new object. Dependencies between bindings resolve at
 * retrieval, so the order they are declared in does not matter.
 */
package app.di

import analytics.LocationService
import android.content.Context
import android.location.LocationManager
import app.places.AndroidLocationService
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import okhttp3.OkHttpClient
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import retrofit2.Retrofit
import stubs.places.StandInPlacesClient

fun locationModule(
    applicationContext: Context,
    googleApiKey: String,
) = DI.Module("location_module") {
    bind<PlacesClient>() with provider {
        Places.initializeWithNewPlacesApiEnabled(applicationContext, googleApiKey)
        // Google's Places service can't be reached here: its stand-in answers from the API server.
        StandInPlacesClient.create(instance<OkHttpClient>(), instance<Retrofit>().baseUrl().toString())
    }

    bind<LocationService>() with provider {
        // Takes its location client and manager from the two bindings below.
        AndroidLocationService(
            locationProviderClient = instance<FusedLocationProviderClient>(),
            locationManager = instance<LocationManager>(),
            context = applicationContext,
        )
    }

    bind<LocationManager>() with provider {
        applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    bind<FusedLocationProviderClient>() with provider {
        // Resolves Context from the container, not from the applicationContext parameter.
        LocationServices.getFusedLocationProviderClient(instance<Context>())
    }
}
