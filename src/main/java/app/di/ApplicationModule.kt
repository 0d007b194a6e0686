package app.di

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import app.flow.SignalBus
import security.integrity.PlayIntegrityClient

/**
 * The casts to Kc.i_2<T> are unchecked. Each T must match the Class object beside it and the
 * provider's return type. A wrong T is not caught here and fails later, where the value is used as
 * T.
 */
@Suppress("UNCHECKED_CAST")
fun createApplicationModule(
    cloudProjectNumber: Long,
    applicationContext: Context
): Hc.c_2.h_2 = Hc.c_2.h_2("application_module") {

    // Every Context-based provider below captures this same applicationContext argument, so none
    // of them creates or holds another Context.
    val contextProvider: Ic.j_2<Any>.() -> Context = { applicationContext }

    val contextTypeBinding = d(
        Kc.d_2(Kc.r_2.d(ContextBindingTypeToken().a()) as Kc.i_2<Context>, Context::class.java),
        null,
        null
    )
    contextTypeBinding.a(
        Ic.u_2(
            c(), a(), f(),
            Kc.d_2(Kc.r_2.d(ContextTypeToken().a()) as Kc.i_2<Context>, Context::class.java),
            null, true, contextProvider
        )
    )

    val coroutineDispatcherProvider: Ic.j_2<Any>.() -> ac.H_2 = { ac.b0_2.b() }

    val coroutineDispatcherTypeBinding = d(
        Kc.d_2(Kc.r_2.d(ComponentBindingTypeToken().a()) as Kc.i_2<ac.H_2>, ac.H_2::class.java),
        null,
        null
    )
    coroutineDispatcherTypeBinding.a(
        Ic.u_2(
            c(), a(), f(),
            Kc.d_2(Kc.r_2.d(ComponentTypeToken().a()) as Kc.i_2<ac.H_2>, ac.H_2::class.java),
            null, true, coroutineDispatcherProvider
        )
    )

    // The comparisons are exact float matches. Only 0.75, 1.0 and 2.0 get their own labels, and
    // 3.0 or more (e.g. 3.5, 4.0) gives "xxhdpi". Every other value falls to "hdpi", including
    // 1.5, 2.625 and 0.5.
    val displayDensityProvider: Ic.j_2<Any>.() -> String = {
        val density = applicationContext.resources.displayMetrics.density
        when {
            density == 0.75f -> "ldpi"
            density == 1.0f -> "mdpi"
            density == 2.0f -> "xhdpi"
            density >= 3.0f -> "xxhdpi"
            else -> "hdpi"
        }
    }

    // Only the String and Boolean entries pass a name as the second argument. The several String
    // entries differ in that name and in their token classes.
    val displayDensityStringBinding = d(
        Kc.d_2(Kc.r_2.d(DisplayDensityBindingTypeToken().a()) as Kc.i_2<String>, String::class.java),
        "display_density",
        null
    )
    displayDensityStringBinding.a(
        Ic.u_2(
            c(), a(), f(),
            Kc.d_2(Kc.r_2.d(DisplayDensityTypeToken().a()) as Kc.i_2<String>, String::class.java),
            null, true, displayDensityProvider
        )
    )

    val contentResolverProvider: Ic.j_2<Any>.() -> ContentResolver = {
        applicationContext.contentResolver
    }

    val contentResolverTypeBinding = d(
        Kc.d_2(Kc.r_2.d(ContentResolverBindingTypeToken().a()) as Kc.i_2<ContentResolver>, ContentResolver::class.java),
        null,
        null
    )
    contentResolverTypeBinding.a(
        Ic.n_2(
            a(),
            Kc.d_2(Kc.r_2.d(ContentResolverTypeToken().a()) as Kc.i_2<ContentResolver>, ContentResolver::class.java),
            contentResolverProvider
        )
    )

    val appServiceProvider: Ic.j_2<Any>.() -> r1.a_2 = {
        r1.a_2.b(applicationContext)
    }

    val appServiceTypeBinding = d(
        Kc.d_2(Kc.r_2.d(AppServiceBindingTypeToken().a()) as Kc.i_2<r1.a_2>, r1.a_2::class.java),
        null,
        null
    )
    appServiceTypeBinding.a(
        Ic.n_2(
            a(),
            Kc.d_2(Kc.r_2.d(AppServiceTypeToken().a()) as Kc.i_2<r1.a_2>, r1.a_2::class.java),
            appServiceProvider
        )
    )

    // Settings.System.getString returns null when nothing is stored under "android_id".
    val appServiceNameProvider: Ic.j_2<Any>.() -> String = {
        Settings.System.getString(applicationContext.contentResolver, "android_id")
    }

    val androidIdStringBinding = d(
        Kc.d_2(Kc.r_2.d(UdidTypeToken().a()) as Kc.i_2<String>, String::class.java),
        "udid",
        null
    )
    androidIdStringBinding.a(
        Ic.u_2(
            c(), a(), f(),
            Kc.d_2(Kc.r_2.d(AndroidIdTypeToken().a()) as Kc.i_2<String>, String::class.java),
            null, true, appServiceNameProvider
        )
    )

    // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app's user id.
    val sharedPreferencesProvider: Ic.j_2<Any>.() -> SharedPreferences = {
        applicationContext.getSharedPreferences("PREFERENCES_GALDATIA", 0)
    }

    val sharedPreferencesTypeBinding = d(
        Kc.d_2(Kc.r_2.d(PreferencesBindingTypeToken().a()) as Kc.i_2<SharedPreferences>, SharedPreferences::class.java),
        null,
        null
    )
    sharedPreferencesTypeBinding.a(
        Ic.n_2(
            a(),
            Kc.d_2(Kc.r_2.d(SharedPreferencesTypeToken().a()) as Kc.i_2<SharedPreferences>, SharedPreferences::class.java),
            sharedPreferencesProvider
        )
    )

    // Build.MODEL is a fixed value for the device, the same on every call.
    val buildModelProvider: Ic.j_2<Any>.() -> String = { Build.MODEL }

    val buildModelStringBinding = d(
        Kc.d_2(Kc.r_2.d(BuildModelBindingTypeToken().a()) as Kc.i_2<String>, String::class.java),
        "build_model",
        null
    )
    buildModelStringBinding.a(
        Ic.u_2(
            c(), a(), f(),
            Kc.d_2(Kc.r_2.d(BuildModelTypeToken().a()) as Kc.i_2<String>, String::class.java),
            null, true, buildModelProvider
        )
    )

    // javaObjectType gives java.lang.Boolean. The primitive class from Boolean::class.java would
    // not match the boxed type argument.
    val buildDebugBooleanBinding = d(
        Kc.d_2(Kc.r_2.d(BuildDebugBindingTypeToken().a()) as Kc.i_2<Boolean>, Boolean::class.javaObjectType),
        "build_is_debug",
        null
    )
    // This is a literal, so it is always false whatever the build variant.
    val debugProvider: Ic.j_2<Any>.() -> Boolean = { false }
    buildDebugBooleanBinding.a(
        Ic.u_2(
            c(), a(), f(),
            Kc.d_2(Kc.r_2.d(BuildDebugTypeToken().a()) as Kc.i_2<Boolean>, Boolean::class.javaObjectType),
            null, true, debugProvider
        )
    )

    // This is a literal, so it is always "release" whatever the build variant.
    val buildReleaseProvider: Ic.j_2<Any>.() -> String = { "release" }

    val buildEnvironmentStringBinding = d(
        Kc.d_2(Kc.r_2.d(BuildEnvironmentTypeTokenAlt().a()) as Kc.i_2<String>, String::class.java),
        "build_environment",
        null
    )
    buildEnvironmentStringBinding.a(
        Ic.u_2(
            c(), a(), f(),
            Kc.d_2(Kc.r_2.d(BuildEnvironmentTypeToken().a()) as Kc.i_2<String>, String::class.java),
            null, true, buildReleaseProvider
        )
    )

    // trim() removes the trailing space, giving "5.43.0.3357".
    val versionNameProvider: Ic.j_2<Any>.() -> String = {
        "5.43.0.3357 ".trim()
    }

    val appVersionStringBinding = d(
        Kc.d_2(Kc.r_2.d(AppVersionNameTypeToken().a()) as Kc.i_2<String>, String::class.java),
        "app_version_name",
        null
    )
    appVersionStringBinding.a(
        Ic.u_2(
            c(), a(), f(),
            Kc.d_2(Kc.r_2.d(AppVersionTypeToken().a()) as Kc.i_2<String>, String::class.java),
            null, true, versionNameProvider
        )
    )

    // The Context here comes from the i().f call keyed by SessionContextTypeToken, not from
    // applicationContext. cloudProjectNumber is passed through unchanged.
    val sessionProvider: Ic.j_2<Any>.() -> PlayIntegrityClient = {
        val context: Context = i().f(
            Kc.d_2(Kc.r_2.d(SessionContextTypeToken().a()) as Kc.i_2<Context>, Context::class.java),
            null
        )
        PlayIntegrityClient(context, cloudProjectNumber)
    }

    val sessionTypeBinding = d(
        Kc.d_2(Kc.r_2.d(SessionBindingTypeToken().a()) as Kc.i_2<PlayIntegrityClient>, PlayIntegrityClient::class.java),
        null,
        null
    )
    // Eager singleton: created as soon as the container is built.
    sessionTypeBinding.a(
        Ic.f_2(
            b(),
            Kc.d_2(Kc.r_2.d(SessionTypeToken().a()) as Kc.i_2<PlayIntegrityClient>, PlayIntegrityClient::class.java),
            sessionProvider
        )
    )

    // Each run of this lambda constructs a new SignalBus.
    val signalBusProvider: Ic.j_2<Any>.() -> SignalBus = {
        SignalBus()
    }

    val statsTypeBinding = d(
        Kc.d_2(Kc.r_2.d(StatsBindingTypeToken().a()) as Kc.i_2<SignalBus>, SignalBus::class.java),
        null,
        null
    )
    statsTypeBinding.a(
        Ic.u_2(
            c(), a(), f(),
            Kc.d_2(Kc.r_2.d(StatsTypeToken().a()) as Kc.i_2<SignalBus>, SignalBus::class.java),
            null, true, signalBusProvider
        )
    )
}
