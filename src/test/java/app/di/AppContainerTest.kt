package app.di

import analytics.AnalyticsEvent
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.wrapper.ApiResponseWrapper
import api.wrapper.ApiResponseWrapperImpl
import app.api.DonorRepository
import app.api.LoginApi
import app.api3.AuthApi
import app.api3.DonorApi
import app.api3.HomeApi
import app.donation.events.EventTracker
import app.giving.access.GivingApiAccessManagerImpl
import app.giving.services.BackupService
import app.interactor.DeviceInfoProvider
import app.model.GivingResult
import app.net.AccessTokenHeaderInterceptor
import app.net.AnalyticsInterceptor
import app.net.GivingHeaderInterceptor
import app.net.LogCaptureInterceptor
import app.network3.createHttpClient
import auth.CredentialProcessor
import auth.TokenProvider
import com.galdatia.android.domain.data.Donor
import com.galdatia.android.domain.data.credential.GivingCredential
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInApiServer

/** The app's in-build DI modules joined in one container: the donor repository they wire makes a real round trip. */
@RunWith(RobolectricTestRunner::class)
class AppContainerTest {
    private val applicationContext = ApplicationProvider.getApplicationContext<Context>()
    private val server = StandInApiServer()
    private val baseUrl = server.start()

    /** What the out-of-build modules (Api, Analytics, Manager, Service) bind, the way ApiModule binds it. */
    private val outOfBuild = DI.Module("out_of_build") {
        bind<EventTracker>() with singleton {
            object : EventTracker {
                override fun logEvent(params: Map<String, Any?>) {}
                override fun reset() {}
                override fun logPaymentEvent(category: String, action: String, message: String?, code: Int?) {}
                override fun logApiExceptionEvent(exception: Exception, responseCode: Int?) {}
                override suspend fun trackDonor(donor: Donor?) {}
                override suspend fun trackPaymentMethod(event: AnalyticsEvent.PaymentMethod) {}
                override suspend fun trackResult(event: AnalyticsEvent) {}
                override fun logAttributes(map: Map<String, Any?>) {}
            }
        }
        bind<BackupService>() with singleton {
            object : BackupService {
                override fun backup(backupInfo: GivingCredential) {}
                override fun clearBackup() {}
                override fun requestCredential(onComplete: (GivingCredential?) -> Unit) = onComplete(null)
            }
        }
        bind<CredentialProcessor>() with singleton {
            object : CredentialProcessor {
                override fun process(credential: GivingCredential) = credential
            }
        }
        bind<TokenProvider>() with singleton { GivingApiAccessManagerImpl("donor-app", "donor-app-secret", instance()) }
        bind<DeviceInfoProvider>() with singleton { DeviceInfoProvider(instance(), "1.0.0", applicationContext) }
        bind<ApiResponseWrapper>() with singleton { ApiResponseWrapperImpl(instance(), instance()) }
        bind<AuthApi>() with provider { retrofit(GivingHeaderInterceptor(instance(), instance()), AnalyticsInterceptor(instance())).create(AuthApi::class.java) }
        bind<Retrofit>() with singleton { retrofit(AccessTokenHeaderInterceptor(instance(), instance(), instance()), AnalyticsInterceptor(instance())) }
        bind<DonorApi>() with provider { instance<Retrofit>().create(DonorApi::class.java) }
        bind<HomeApi>() with provider { instance<Retrofit>().create(HomeApi::class.java) }
    }

    private fun retrofit(header: GivingHeaderInterceptor, analytics: AnalyticsInterceptor) = Retrofit.Builder().baseUrl(baseUrl)
        .client(createHttpClient(false, header, analytics, LogCaptureInterceptor()))
        .addConverterFactory(GsonConverterFactory.create()).build()

    private val container: DI = DI {
        import(createApplicationModule(0L, applicationContext))
        import(DatabaseModule.getModule())
        import(createRepositoryModule(applicationContext, "donor-app", "donor-app-secret"))
        import(authenticationModule())
        import(SettingsModuleFactory.create())
        import(coroutineModule())
        import(ErrorModule.getModule(applicationContext))
        import(locationModule(applicationContext, "google-api-key"))
        import(viewModelModule())
        import(outOfBuild)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun donorRepositoryFromTheContainerReadsBackTheSignedInDonor() = runBlocking {
        val login: LoginApi = container.direct.instance()
        assertTrue(login.joinWithEmail("ann@example.org", "secret-123", "ann", null) is GivingResult.Success)
        val donors: DonorRepository = container.direct.instance()
        val result = donors.fetchDonor()
        assertEquals("ann@example.org", (result as GivingResult.Success).payload.email)
        assertEquals(result.payload, donors.getDonor())
    }
}
