/*
 * Builds a Kodein module that binds EventTracker to one AnalyticsServiceImpl, combining three
 * objects handed in by the caller with four resolved from the container. FeatureRepository,
 * DeviceInfoProvider, LocationService and AnalyticsLogger (an import alias of BuildEnvironment)
 * must be bound in another module, or resolution fails when EventTracker is first requested.
 */
package app.di

import analytics.AnalyticsServiceImpl
import app.api.FeatureRepository
import app.donation.events.EventTracker
import analytics.LocationService
import app.extensions.ActivityLifecycleTracker
import app.interactor.DeviceInfoProvider
import com.galdatia.android.domain.data.settings.BuildEnvironment as AnalyticsLogger
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics
import org.kodein.di.DI.Module
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * cleverTapApi may be null and is passed on unchanged.
 */
fun analyticsModule(givingLifecycleCallbacks: ActivityLifecycleTracker,
                    cleverTapApi: CleverTapAPI?,
                    firebaseAnalyticsInstance: FirebaseAnalytics) = Module(name = "analytics_module") {
    // The singleton is built on first retrieval and then reused by every later lookup.
    bind<EventTracker>() with singleton {
        AnalyticsServiceImpl(
            givingLifecycleCallbacks = givingLifecycleCallbacks,
            clevertapSdk = cleverTapApi,
            firebaseAnalytics = firebaseAnalyticsInstance,
            featureRepository = instance<FeatureRepository>(),
            device = instance<DeviceInfoProvider>(),
            locationService = instance<LocationService>(),
            buildEnvironment = instance<AnalyticsLogger>()
        )
    }
}
