/*
 * Acts as the Android Application. The DI container is built lazily on the first read of di: each
 * configuration string is read through setting and passed into the modules being imported.
 * onCreate starts Firebase and registers lifecycleTracker for activity callbacks. The same tracker
 * instance is handed to analyticsModule, so analytics shares the activity state it records.
 */
package com.galdatia.android

import android.app.Application
import app.di.AppBindings
import app.di.DatabaseModule
import app.di.ErrorModule
import app.di.GivingModule
import app.di.SettingsModuleFactory
import app.di.ViewModelModule
import app.di.accountModule
import app.di.analyticsModule
import app.di.authenticationModule
import app.di.coroutineModule
import app.di.createApiModule
import app.di.createApplicationModule
import app.di.createModule
import app.di.createRepositoryModule
import app.di.locationModule
import app.di.managerModule
import app.di.parserModule
import app.di.serviceModule
import app.di.useCaseModule
import app.di.viewModelModule
import app.extensions.ActivityLifecycleTracker
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import org.kodein.di.DI
import org.kodein.di.DIAware

/**
 * Builds the root container from the modules in app/di, with the settings of res/values/config.xml
 * (each overridable by a system property of the same name prefixed "donor.").
 */
open class DonorApplication : Application(), DIAware {

    /**
     * Made with the application, so the same instance exists both for onCreate to register and for
     * the lazy di block to pass to analyticsModule.
     */
    private val lifecycleTracker = ActivityLifecycleTracker()

    /**
     * The block runs once, on the first read of di. A setting that cannot be parsed, such as a
     * non-numeric project number given to toLong, throws from that first read.
     */
    override val di: DI by DI.lazy {
        // These values are read once and reused by several modules. For example, clientId and
        // clientSecret go to both the repository module and the manager module.
        val baseUrl = setting(R.string.config_api_base_url, "config_api_base_url")
        val clientId = setting(R.string.config_api_client_id, "config_api_client_id")
        val clientSecret = setting(R.string.config_api_client_secret, "config_api_client_secret")
        val googleApiKey = setting(R.string.config_google_api_key, "config_google_api_key")
        // An empty search endpoint is derived from baseUrl. replaceFirst swaps only the first
        // "http", so a base starting "https" becomes one starting "wss", and "search/" is then
        // appended.
        val searchEndpoint = setting(R.string.config_search_endpoint, "config_search_endpoint")
            .ifEmpty { baseUrl.replaceFirst("http", "ws") + "search/" }
        // An empty shortener URL falls back to baseUrl with "yourls-api.php" appended directly,
        // with no separator added.
        val linkShortenerUrl = setting(R.string.config_link_shortener_url, "config_link_shortener_url")
            .ifEmpty { baseUrl + "yourls-api.php" }

        import(createApplicationModule(setting(R.string.config_cloud_project_number, "config_cloud_project_number").toLong(), this@DonorApplication,
            setting(R.string.config_debug, "config_debug").toBoolean(), setting(R.string.config_build_environment, "config_build_environment")))
        import(
            createApiModule(
                debug = setting(R.string.config_debug, "config_debug").toBoolean(),
                givingApiBaseUrl = baseUrl,
                splitIoApiKey = setting(R.string.config_split_io_api_key, "config_split_io_api_key"),
                searchEndpoint = searchEndpoint,
                searchToken = setting(R.string.config_search_token, "config_search_token"),
                googleApiKey = googleApiKey,
                googleStaticMapsApiKey = setting(R.string.config_google_static_maps_api_key, "config_google_static_maps_api_key"),
                givliApiUrl = linkShortenerUrl,
                givliApiSignature = setting(R.string.config_link_shortener_signature, "config_link_shortener_signature"),
                appVersionName = packageManager.getPackageInfo(packageName, 0).versionName ?: "",
                context = this@DonorApplication,
            )
        )
        import(DatabaseModule.getModule())
        import(createRepositoryModule(this@DonorApplication, clientId, clientSecret))
        import(createModule(packageName))
        import(createModule())
        import(useCaseModule())
        import(serviceModule(this@DonorApplication))
        import(managerModule(this@DonorApplication, clientId, clientSecret))
        import(locationModule(this@DonorApplication, googleApiKey))
        import(analyticsModule(lifecycleTracker, null, FirebaseAnalytics.getInstance(this@DonorApplication)))
        import(coroutineModule())
        import(ErrorModule.getModule(this@DonorApplication))
        import(GivingModule.getModule())
        import(SettingsModuleFactory.create())
        import(parserModule())
        import(authenticationModule())
        import(accountModule())
        import(viewModelModule())
        import(ViewModelModule)
        import(DI.Module("app_bindings", init = AppBindings))
    }

    /**
     * Registering lifecycleTracker here lets it receive the lifecycle events of every activity
     * started from then on.
     */
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        registerActivityLifecycleCallbacks(lifecycleTracker)
    }

    /**
     * A system property named "donor." plus name wins over the resource, even when the property is
     * empty. Only a missing property, which gives null, falls back to getString.
     */
    private fun setting(id: Int, name: String): String = System.getProperty("donor.$name") ?: getString(id)
}
