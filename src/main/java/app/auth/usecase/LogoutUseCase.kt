/*
 * Performs a full logout on the injected coroutine context. It clears the GarviVo store, logs out
 * of the login API, and wipes the donor, donee and donation caches. It then resets settings and
 * giving state, clears two SharedPreferences stores and resets analytics, and finally signs out of
 * both sign-out services. The steps run one after another, so a call that throws stops the ones
 * after it.
 */
package app.auth.usecase

import android.content.Context
import android.content.SharedPreferences
import app.api.DoneeApi
import app.api.DonationRepository
import app.api.DonorRepository
import app.api.GivingStateStore
import app.api.LoginApi
import app.api.PlaceSearchState
import app.giving.services.GoogleSignOut
import app.giving.services.LoginSignOut
import app.donation.events.EventTracker
import garvivo.state.GarviVoStore
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class LogoutUseCase(
    private val authRepository: LoginApi,
    private val donationRepository: DonationRepository,
    private val donorRepository: DonorRepository,
    private val doneeRepository: DoneeApi,
    private val preferencesRepository: GivingStateStore,
    private val donorSettingsRepository: PlaceSearchState,
    private val applicationContext: Context,
    private val facebookLogoutService: LoginSignOut,
    private val googleLogoutService: GoogleSignOut,
    private val sharedPreferences: SharedPreferences,
    private val analyticsService: EventTracker,
    private val coroutineContext: CoroutineContext,
    private val garviVoCache: GarviVoStore
) {
    /**
     * withContext returns its last expression, so the result is whatever the Google sign-out call
     * returns.
     */
    suspend operator fun invoke() = withContext(coroutineContext) {
        garviVoCache.clear()
        authRepository.logout()
        donorRepository.clearDonorCache()
        donorRepository.clearSession()
        doneeRepository.clearDonees()
        donationRepository.resetRecurringDonations()
        donorRepository.refreshDonor()
        donationRepository.clearDonationCache()
        donationRepository.clearAnnualDonationSummaries()
        donorSettingsRepository.clear()
        preferencesRepository.resetGivingState()
        // apply empties the in-memory preferences at once and writes to disk in the background.
        sharedPreferences.edit().clear().apply()
        // Mode 0 is Context.MODE_PRIVATE, and this separately named store is wiped as well.
        applicationContext.getSharedPreferences("WORSHIP_CONFIRM_MODAL_STORE", 0).edit().clear().apply()
        analyticsService.reset()
        facebookLogoutService.signOut()
        googleLogoutService.signOut()
    }
}
