package app.di

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.flow.SignalBus
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.eagerSingleton
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton
import security.integrity.PlayIntegrityClient

fun createApplicationModule(
    cloudProjectNumber: Long,
    applicationContext: Context,
    isDebug: Boolean = false,
    buildEnvironment: String = "release"
): DI.Module = DI.Module("application_module") {

    // Every Context-based binding below captures this same applicationContext argument, so none
    // of them creates or holds another Context.
    bind<Context>() with singleton { applicationContext }

    bind<CoroutineDispatcher>() with singleton { Dispatchers.IO }

    // The comparisons are exact float matches. Only 0.75, 1.0 and 2.0 get their own labels, and
    // 3.0 or more (e.g. 3.5, 4.0) gives "xxhdpi". Every other value falls to "hdpi", including
    // 1.5, 2.625 and 0.5.
    // Only the String and Boolean entries are tagged. The several String entries differ in their
    // tag.
    bind<String>("display_density") with singleton {
        val density = applicationContext.resources.displayMetrics.density
        when {
            density == 0.75f -> "ldpi"
            density == 1.0f -> "mdpi"
            density == 2.0f -> "xhdpi"
            density >= 3.0f -> "xxhdpi"
            else -> "hdpi"
        }
    }

    bind<ContentResolver>() with provider { applicationContext.contentResolver }

    bind<LocalBroadcastManager>() with provider { LocalBroadcastManager.getInstance(applicationContext) }

    // Settings.System.getString returns null when nothing is stored under "android_id".
    bind<String>("udid") with singleton {
        Settings.System.getString(applicationContext.contentResolver, "android_id")
    }

    // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app's user id.
    bind<SharedPreferences>() with provider {
        applicationContext.getSharedPreferences("PREFERENCES_GALDATIA", 0)
    }

    // Build.MODEL is a fixed value for the device, the same on every call.
    bind<String>("build_model") with singleton { Build.MODEL }

    // Both come from the app's settings (config_debug, config_build_environment); release by default.
    bind<Boolean>("build_is_debug") with singleton { isDebug }

    bind<String>("build_environment") with singleton { buildEnvironment }

    // trim() removes the trailing space, giving "5.43.0.3357".
    bind<String>("app_version_name") with singleton { "5.43.0.3357 ".trim() }

    // The Context here is looked up in the container, not taken from applicationContext.
    // cloudProjectNumber is passed through unchanged. Eager singleton: created as soon as the
    // container is built.
    bind<PlayIntegrityClient>() with eagerSingleton {
        val context: Context = instance()
        PlayIntegrityClient(context, cloudProjectNumber)
    }

    // The singleton runs this block once, so every consumer shares one SignalBus.
    bind<SignalBus>() with singleton { SignalBus() }
    // PaymentAccountStore keeps the payment account as JSON.
    bind<Gson>() with singleton { Gson() }
}
