/*
 * Wires the app's real network and repository classes to a StandInApiServer, with Robolectric
 * supplying the Android context for shared preferences and the SQLDelight database.
 * AuthRepositoryImpl reaches AuthApi through GivingHeaderInterceptor. DonorRepositoryImpl's two
 * APIs go through AccessTokenHeaderInterceptor, which gets its token through
 * GivingApiAccessManagerImpl over that same auth repository. GivingStateStore is the state they
 * share: join stores a credential there, tests overwrite it to force an expired token or a refused
 * refresh, and the donor calls read it back. The server starts as the instance is built and stops
 * in @After.
 */
package app.repository

import analytics.AnalyticsEvent
import analytics.LocationService
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.wrapper.ApiResponseWrapperImpl
import app.api3.AuthApi
import app.api3.DonorApi
import app.api3.HomeApi
import app.cache.local.AbandonedDonationEntity
import app.cache.local.AppDatabase
import app.cache.local.AppSettingsEntity
import app.cache.local.DeveloperSettingsEntity
import app.cache.local.DonationAdapters
import app.cache.local.DonationEntity
import app.cache.local.DoneeEntity
import app.cache.local.DonorSettingsEntity
import app.cache.local.PlaceOfWorshipAdapterHolder
import app.cache.local.RecurringDonationEntity
import app.cache.local.SessionSettingsEntity
import app.donation.events.EventTracker
import app.flow.SignalBase
import app.flow.SignalBus
import app.giving.access.GivingApiAccessManagerImpl
import app.giving.services.BackupService
import app.interactor.DeviceInfoProvider
import app.model.GeoLocation
import app.model.GivingResult
import app.model.isUnauthorized
import app.net.AccessTokenHeaderInterceptor
import app.net.AnalyticsInterceptor
import app.net.GivingHeaderInterceptor
import app.net.LogCaptureInterceptor
import app.network3.createHttpClient
import auth.CredentialProcessor
import com.galdatia.android.domain.data.Donor
import com.galdatia.android.domain.data.credential.GivingCredential
import com.squareup.sqldelight.android.AndroidSqliteDriver
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInApiServer

/** The app's network layer against the stand-in server: tokens, their refresh, a refused one, a donor round trip. */
@RunWith(RobolectricTestRunner::class)
class TokenFlowTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = StandInApiServer()
    /**
     * start runs while the test instance is built and returns the base URL every Retrofit client
     * here points at. JUnit builds a new instance for each test method, so each test gets its own
     * server.
     */
    private val baseUrl = server.start()
    private val signals = SignalBus()
    /**
     * An EventTracker that does nothing on any call, so ApiResponseWrapperImpl and
     * AnalyticsInterceptor can be built without analytics behind them.
     */
    private val events = object : EventTracker {
        override fun logEvent(params: Map<String, Any?>) {}
        override fun reset() {}
        override fun logPaymentEvent(category: String, action: String, message: String?, code: Int?) {}
        override fun logApiExceptionEvent(exception: Exception, responseCode: Int?) {}
        override suspend fun trackDonor(donor: Donor?) {}
        override suspend fun trackPaymentMethod(event: AnalyticsEvent.PaymentMethod) {}
        override suspend fun trackResult(event: AnalyticsEvent) {}
        override fun logAttributes(map: Map<String, Any?>) {}
    }
    /**
     * Has no location to give; both header interceptors are handed this one.
     */
    private val noLocation = object : LocationService {
        override suspend fun getMostRecentLocation(): GeoLocation? = null
    }
    /**
     * Stores nothing and answers every credential request with null at once, through the callback,
     * without waiting.
     */
    private val noBackup = object : BackupService {
        override fun backup(backupInfo: GivingCredential) {}
        override fun clearBackup() {}
        override fun requestCredential(onComplete: (GivingCredential?) -> Unit) = onComplete(null)
    }
    private val device = DeviceInfoProvider(context.getSharedPreferences("device", Context.MODE_PRIVATE), "1.0.0", context)
    private val wrapper = ApiResponseWrapperImpl(events, signals)
    private val states = GivingStateStore(context)
    /**
     * AndroidSqliteDriver with a null name opens an in-memory SQLite database, so no rows outlive
     * the test instance. Each entity gets its column adapters from DonationAdapters.
     */
    private val database = AppDatabase.newInstance(
        AndroidSqliteDriver(AppDatabase.schema, context, null),
        AbandonedDonationEntity.Adapter(DonationAdapters.doneeAdapter(), DonationAdapters.contributionsAdapter()),
        AppSettingsEntity.Adapter(DonationAdapters.appSettingsAdapter()),
        DeveloperSettingsEntity.Adapter(DonationAdapters.developerSettingsAdapter()),
        DonationEntity.Adapter(DonationAdapters.donationAdapter()),
        DoneeEntity.Adapter(DonationAdapters.doneeAdapter()),
        DonorSettingsEntity.Adapter(DonationAdapters.donorSettingsAdapter()),
        PlaceOfWorshipAdapterHolder(DonationAdapters.placeOfWorshipAdapter()),
        RecurringDonationEntity.Adapter(DonationAdapters.recurringDonationsAdapter()),
        SessionSettingsEntity.Adapter(DonationAdapters.sessionSettingsAdapter()),
    )

    /**
     * Every client shares the base URL, Gson conversion and the analytics and log-capture
     * interceptors. Only the header interceptor passed in differs, and that is how the auth client
     * and the donor client send different headers.
     */
    private fun retrofit(header: GivingHeaderInterceptor) = Retrofit.Builder().baseUrl(baseUrl)
        .client(createHttpClient(false, header, AnalyticsInterceptor(events), LogCaptureInterceptor()))
        .addConverterFactory(GsonConverterFactory.create()).build()

    /**
     * The sign-in repository, built with a client id and secret. Its CredentialProcessor hands
     * each credential back as it came, so what the server issues is what gets stored.
     */
    private val auth = AuthRepositoryImpl(
        retrofit(GivingHeaderInterceptor(noLocation, device)).create(AuthApi::class.java), "donor-app", "donor-app-secret",
        wrapper, states, DonorSettingsStore(database), object : CredentialProcessor {
            override fun process(credential: GivingCredential) = credential
        }, noBackup, false
    )
    /**
     * Donor calls get their token through GivingApiAccessManagerImpl, which is given auth and the
     * same client id and secret. A refresh before a donor call therefore goes through the
     * repository that joined.
     */
    private val withToken = retrofit(AccessTokenHeaderInterceptor(GivingApiAccessManagerImpl("donor-app", "donor-app-secret", auth), noLocation, device))
    private val donors = DonorRepositoryImpl(withToken.create(DonorApi::class.java), withToken.create(HomeApi::class.java), database, wrapper, states)

    @After
    fun tearDown() = server.stop()

    /**
     * Joins with a fixed password, using the part of the address before '@' as the name. It then
     * returns the credential that join stored; !! fails the test if none was stored.
     */
    private fun join(email: String) = runBlocking {
        assertTrue(auth.joinWithEmail(email, "secret-123", email.substringBefore('@'), null) is GivingResult.Success)
        states.getStoredCredential()!!
    }

    @Test
    fun donorFetchReturnsTheSignedInDonorsOwnProfile() = runBlocking {
        join("bob@example.org")
        // Joining a second time replaces the stored credential. The fetch must therefore answer
        // for the second address, not the first.
        join("ann@example.org")
        val result = donors.fetchDonor()
        assertEquals("ann@example.org", (result as GivingResult.Success).payload.email)
        // After fetchDonor, getDonor gives the same profile without another call to the server.
        assertEquals(result.payload, donors.getDonor())
    }

    @Test
    fun expiredDonorTokenIsRefreshedBeforeTheCall() = runBlocking {
        val old = join("ann@example.org")
        // An accessExpiration of 0 lies before any current time, so the token counts as expired
        // before the first donor call is made.
        states.setStoredCredential(old.copy(accessExpiration = 0))
        assertTrue(donors.fetchDonor() is GivingResult.Success)
        val renewed = states.getStoredCredential()!!
        // The stored access token must have changed, which shows a refresh ran before fetchDonor's
        // call.
        assertNotEquals(old.accessToken, renewed.accessToken)
        // After the refresh, the old refresh token must be gone from the server's store.
        assertFalse(server.store.refreshTokens.containsKey(old.refreshToken))
    }

    @Test
    fun refusedRefreshSignalsUnauthorizedOnTheBus() = runBlocking {
        val old = join("ann@example.org")
        // An expired token paired with the refresh token "refused", which the test expects the
        // server to turn down.
        states.setStoredCredential(old.copy(accessExpiration = 0, refreshToken = "refused"))
        val received = CompletableDeferred<SignalBase>()
        val watcher = signals.observe(this) { received.complete(it) }
        // yield lets the observer start collecting before fetchDonor runs, so a signal sent during
        // the call isn't missed.
        yield()
        assertTrue(donors.fetchDonor().isUnauthorized())
        // withTimeout fails the test if no signal arrives within 5 seconds.
        assertEquals(SignalBase.Ready, withTimeout(5_000) { received.await() })
        // The watcher runs in runBlocking's scope, so without cancel runBlocking would wait on it
        // and the test would never end.
        watcher.cancel()
    }

    @Test
    fun photoOnlyProfileUpdateKeepsTheOtherFields() = runBlocking {
        join("ann@example.org")
        // Only the picture is sent. The fetch after it must still show the email and name from
        // joining, plus an image URL.
        assertTrue(donors.updateProfile(picture = "aGVsbG8=") is GivingResult.Success)
        val donor = (donors.fetchDonor() as GivingResult.Success).payload
        assertEquals("ann@example.org", donor.email)
        assertEquals("ann", donor.name)
        assertTrue(donor.imageUrl.orEmpty().isNotEmpty())
    }
}
