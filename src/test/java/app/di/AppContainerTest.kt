/*
 * Builds the full Kodein container from the app's modules, plus a local module for two bindings
 * defined elsewhere, with the API pointed at a StandInApiServer started per test instance. Real
 * objects are then pulled out of it. One test signs up, fetches the donor and compares it with the
 * repository's copy. The others save and reread developer settings and a payment account.
 */
package app.di

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.DonorRepository
import app.api.LoginApi
import app.api.PaymentAccountStore
import app.developer.DeveloperSettingsProvider
import app.developer.DeveloperSettingsUpdater
import app.extensions.ActivityLifecycleTracker
import app.giving.access.GivingApiAccessManagerImpl
import app.model.GivingResult
import auth.CredentialProcessor
import auth.TokenProvider
import com.galdatia.android.domain.data.GivingPaymentAccount
import com.galdatia.android.domain.data.credential.GivingCredential
import com.galdatia.android.domain.data.settings.DeveloperSettings
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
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
import org.kodein.di.singleton
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInApiServer

/** The app's in-build DI modules joined in one container: the donor repository they wire makes a real round trip. */
@RunWith(RobolectricTestRunner::class)
class AppContainerTest {
    private val applicationContext = ApplicationProvider.getApplicationContext<Context>()
    private val server = StandInApiServer()
    /**
     * Kotlin initialises properties in declaration order, so the server is running and baseUrl is
     * set before container reads it.
     */
    private val baseUrl = server.start()

    /** What the out-of-build ManagerModule binds. */
    private val outOfBuild = DI.Module("out_of_build") {
        // A singleton binding, so every lookup shares one processor.
        bind<CredentialProcessor>() with singleton {
            object : CredentialProcessor {
                /**
                 * Returns the credential unchanged.
                 */
                override fun process(credential: GivingCredential) = credential
            }
        }
        // instance() resolves the remaining dependency from the rest of the container. The id and
        // secret match those given to createRepositoryModule.
        bind<TokenProvider>() with singleton { GivingApiAccessManagerImpl("donor-app", "donor-app-secret", instance()) }
    }

    private val container: DI = DI {
        // Runs inside the builder, before the analytics module's arguments call
        // FirebaseAnalytics.getInstance.
        FirebaseApp.initializeApp(applicationContext)
        import(createApplicationModule(0L, applicationContext))
        import(DatabaseModule.getModule())
        import(createRepositoryModule(applicationContext, "donor-app", "donor-app-secret"))
        import(authenticationModule())
        import(SettingsModuleFactory.create())
        import(coroutineModule())
        import(ErrorModule.getModule(applicationContext))
        import(locationModule(applicationContext, "google-api-key"))
        import(viewModelModule())
        import(parserModule())
        import(createModule())
        import(serviceModule(applicationContext))
        import(analyticsModule(ActivityLifecycleTracker(), null, FirebaseAnalytics.getInstance(applicationContext)))
        import(DI.Module("app_bindings", init = AppBindings))
        import(createApiModule(false, baseUrl, "localhost", baseUrl.replaceFirst("http", "ws") + "search/", "search-token", "key", "key", baseUrl + "yourls-api.php", "shortener-signature", "1.0.0", applicationContext))
        import(createModule(applicationContext.packageName))
        import(useCaseModule())
        import(outOfBuild)
    }

    /**
     * JUnit makes a new instance per test, so each test starts its own server and this stops it.
     */
    @After
    fun tearDown() = server.stop()

    @Test
    fun donorRepositoryFromTheContainerReadsBackTheSignedInDonor() = runBlocking {
        val login: LoginApi = container.direct.instance()
        // Joining first gives the server a signed-in donor for fetchDonor to return.
        assertTrue(login.joinWithEmail("ann@example.org", "secret-123", "ann", null) is GivingResult.Success)
        val donors: DonorRepository = container.direct.instance()
        val result = donors.fetchDonor()
        assertEquals("ann@example.org", (result as GivingResult.Success).payload.email)
        // getDonor must equal the fetched payload, showing the repository kept what it fetched.
        assertEquals(result.payload, donors.getDonor())
    }

    @Test
    fun developerTokenLifetimeSavedFromTheContainerIsReadBack() {
        // 60,000 ms is one minute. It is written through the updater and read through the
        // provider, two separate bindings.
        container.direct.instance<DeveloperSettingsUpdater>().saveSettings(DeveloperSettings(tokenExpirationMillis = 60_000L))
        assertEquals(60_000L, container.direct.instance<DeveloperSettingsProvider>().getDeveloperSettings().tokenExpirationMillis)
    }

    @Test
    fun cardDetailsOfAGiftBeforeSignUpAreKeptInTheEncryptedStore() {
        // Installed before PaymentAccountStore is first resolved, since its encryption needs an
        // AndroidKeyStore provider.
        FakeAndroidKeyStore.install()
        val account = GivingPaymentAccount(cardHolderName = "Ann Lee", creditCardNumber = "4111111111111111", zipCode = "30301")
        container.direct.instance<PaymentAccountStore>().setPaymentAccount(account)
        // A fresh lookup returns an equal account, so the card data survives a write and read
        // through the encrypted store.
        assertEquals(account, container.direct.instance<PaymentAccountStore>().getPaymentAccount())
    }
}
