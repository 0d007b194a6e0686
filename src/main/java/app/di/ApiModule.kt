/*
 * Builds the Kodein module "api_module", which wires the app's HTTP stack. It binds an
 * OkHttpClient recipe, the header, analytics and log interceptors, and two Retrofit setups that
 * both target givingApiBaseUrl. AuthApi is created through ApiServiceFactory, and the other API
 * interfaces come from the bound Retrofit singleton. SharedPreferences, Context, LocationService,
 * TokenProvider, EventTracker, SignalBus and DonorRepository are resolved from the enclosing
 * container, since this module does not bind them.
 */
package app.di

import analytics.LocationService
import app.report.GivingReportService
import android.content.Context
import android.content.SharedPreferences
import app.api3.AuthApi
import app.api3.DonorApi
import app.api3.HomeApi
import app.api3.MemberIdApi
import app.api3.RecurringDonationApi
import app.api3.ReminderApi
import auth.TokenProvider
import com.fullstory.FS
import app.donation.events.EventTracker
import app.flow.SignalBus
import app.network3.createHttpClient
import app.interactor.DeviceInfoProvider
import java.util.concurrent.TimeUnit
import app.net.AccessTokenHeaderInterceptor
import app.net.AnalyticsInterceptor
import app.net.GivingHeaderInterceptor
import app.net.LogCaptureInterceptor
import app.net.timeoutInterceptor
import app.network.ApiServiceFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.eagerSingleton
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import app.api.DonorRepository
import sdk.client.SdkClientHolder
import app.search.NearbySearchService
import app.search.SearchRepository
import app.search.SearchSuggestionService
import app.api2.PeriodicGivingReportService
import app.api2.SearchServiceImpl
import app.api2.ShareLinkServiceImpl
import app.api2.StaticMapClient
import app.api2.StaticMapUrlBuilder
import api.wrapper.ApiResponseWrapper
import api.wrapper.ApiResponseWrapperImpl

/**
 * The keys and URLs are captured by the binding closures, so every instance built later uses the
 * values fixed when the module was created.
 */
fun createApiModule(
    debug: Boolean,
    givingApiBaseUrl: String,
    splitIoApiKey: String,
    searchEndpoint: String,
    searchToken: String,
    googleApiKey: String,
    googleStaticMapsApiKey: String,
    givliApiUrl: String,
    givliApiSignature: String,
    appVersionName: String,
    context: Context,
): DI.Module = DI.Module("api_module") {
    // Singleton, so every SearchRepository instance shares one encoder.
    bind<SearchRepository.SearchTextFormatter>() with singleton {
        SearchServiceImpl.RequestEncoder()
    }
    // Provider, so each injection builds a new SearchServiceImpl and also a new OkHttpClient,
    // because that binding is a provider too.
    bind<SearchRepository>() with provider {
        SearchServiceImpl(instance<OkHttpClient>(), searchEndpoint, searchToken, instance<SearchRepository.SearchTextFormatter>())
    }
    // Each injection runs this block and builds a separate client. Separately built OkHttpClients
    // do not share a connection pool or a dispatcher.
    bind<OkHttpClient>() with provider {
        val builder = OkHttpClient.Builder()
        // Interceptors run in the order they are added, so whatever FS adds runs before the
        // logging and timeout interceptors.
        FS.okhttp_addInterceptors(builder)
        // Debug builds log full request and response bodies.
        if (debug) {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(loggingInterceptor)
            // LogCaptureInterceptor is a singleton, so every debug client built here feeds the
            // same instance.
            builder.addInterceptor(instance<LogCaptureInterceptor>())
        }
        // Added in every build and placed last, so it runs after all the other application
        // interceptors.
        builder.addInterceptor(timeoutInterceptor)
        // Only the read timeout is set here; the connect and write timeouts keep OkHttp's
        // defaults.
        builder.readTimeout(30L, TimeUnit.SECONDS).build()
    }
    bind<LogCaptureInterceptor>() with singleton {
        LogCaptureInterceptor()
    }
    // Singleton, so every consumer sees the same deviceId within one container.
    bind<DeviceInfoProvider>() with singleton {
        DeviceInfoProvider(instance<SharedPreferences>(), appVersionName, context)
    }
    bind<StaticMapClient>() with provider {
        StaticMapClient(instance<OkHttpClient>(), googleApiKey)
    }
    bind<GivingReportService>() with provider {
        PeriodicGivingReportService(instance<DonorRepository>(), instance<SharedPreferences>())
    }
    // Map images come from the API server this build talks to.
    bind<NearbySearchService>() with provider {
        StaticMapUrlBuilder(googleStaticMapsApiKey, givingApiBaseUrl)
    }
    bind<SearchSuggestionService>() with provider {
        ShareLinkServiceImpl(instance<OkHttpClient>(), instance<DeviceInfoProvider>(), givliApiUrl, givliApiSignature)
    }
    // eagerSingleton is created as soon as the container is built, which forces DeviceInfoProvider
    // and SharedPreferences to resolve at that point.
    bind<SdkClientHolder>() with eagerSingleton {
        SdkClientHolder(splitIoApiKey, instance<DeviceInfoProvider>().deviceId, instance<Context>())
    }
    // Provider, so each resolution creates a new interceptor with freshly resolved token, location
    // and device dependencies.
    bind<AccessTokenHeaderInterceptor>() with provider {
        val locationService = instance<LocationService>()
        val tokenProvider = instance<TokenProvider>()
        AccessTokenHeaderInterceptor(tokenProvider, locationService, instance<DeviceInfoProvider>())
    }
    bind<GivingHeaderInterceptor>() with provider {
        GivingHeaderInterceptor(instance<LocationService>(), instance<DeviceInfoProvider>())
    }
    bind<AnalyticsInterceptor>() with provider {
        AnalyticsInterceptor(instance<EventTracker>())
    }
    // One shared instance backs DonorApi, MemberIdApi, HomeApi, ReminderApi and
    // RecurringDonationApi.
    bind<Retrofit>() with singleton {
        // This client is built with the access-token interceptor in the header interceptor slot.
        Retrofit.Builder().baseUrl(givingApiBaseUrl).client(createHttpClient(debug, instance<AccessTokenHeaderInterceptor>() as GivingHeaderInterceptor, instance<AnalyticsInterceptor>(), instance<LogCaptureInterceptor>()))
        // Scalars first: RecurringDonationApi reads plain Response<String> bodies.
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create()).build()
    }
    // A second Retrofit with GivingHeaderInterceptor and only the Gson converter. It is built once
    // and wrapped by the factory singleton.
    bind<ApiServiceFactory>() with singleton {
        ApiServiceFactory(Retrofit.Builder().baseUrl(givingApiBaseUrl).client(createHttpClient(debug, instance<GivingHeaderInterceptor>(), instance<AnalyticsInterceptor>(), instance<LogCaptureInterceptor>()))
        .addConverterFactory(GsonConverterFactory.create()).build())
    }
    bind<ApiResponseWrapper>() with singleton {
        ApiResponseWrapperImpl(instance<EventTracker>(), instance<SignalBus>())
    }
    // AuthApi goes through the factory, so its calls use the GivingHeaderInterceptor client
    // instead of the access-token one.
    bind<AuthApi>() with provider {
        instance<ApiServiceFactory>().createService(AuthApi::class.java)
    }
    // Each resolution calls create again, but the calls share the singleton Retrofit and its one
    // HTTP client.
    bind<DonorApi>() with provider {
        instance<Retrofit>().create(DonorApi::class.java)
    }
    bind<MemberIdApi>() with provider {
        instance<Retrofit>().create(MemberIdApi::class.java)
    }
    bind<HomeApi>() with provider {
        instance<Retrofit>().create(HomeApi::class.java)
    }
    bind<ReminderApi>() with provider {
        instance<Retrofit>().create(ReminderApi::class.java)
    }
    bind<RecurringDonationApi>() with provider {
        instance<Retrofit>().create(RecurringDonationApi::class.java)
    }
}
