/*
 * Signs a donor in with Google and prepares the session. It logs a sign-up or login event based on
 * isNewDonor and loads through the sync source. If the load succeeds, it fetches recurring
 * donations, refreshes, and fetches the donor before identifying them to analytics and DonorSync.
 * The login result comes back unchanged unless login or loading fails.
 */
package app.auth.usecase

import app.api.DonationRepository
import app.api.DonorRepository
import app.api.DonorSync
import app.api.LoginApi
import app.callbacks.AsyncSource
import analytics.AnalyticsEvent
import analytics.AnalyticsEvent.AuthProvider
import app.donation.events.EventTracker
import app.model.GivingResult
import com.galdatia.android.domain.data.DonorAuth

class RemoteAuthGoogleUseCase(
    private val authRepository: LoginApi,
    private val donorRepository: DonorRepository,
    private val donationRepository: DonationRepository,
    private val fullstoryRepository: DonorSync,
    private val analyticsService: EventTracker,
    private val syncManager: AsyncSource
) {
    suspend operator fun invoke(
        email: String?,
        idToken: String?,
        googleClientId: String
    ): GivingResult<DonorAuth> {
        // A null email or token becomes an empty string, so the login API is always called.
        val loginResult = authRepository.signInWithGoogle(email.orEmpty(), idToken.orEmpty(), googleClientId)
        
        if (loginResult !is GivingResult.Success) {
            return loginResult
        }

        if (loginResult.payload.isNewDonor) {
            analyticsService.trackResult(AnalyticsEvent.SignUpEvent(AuthProvider.GOOGLE))
        } else {
            analyticsService.trackResult(AnalyticsEvent.LoginEvent(AuthProvider.GOOGLE))
        }

        // A load result that is neither Error nor Success skips both branches and goes on.
        syncManager.load().also { loadResult ->
            if (loadResult is GivingResult.Error) {
                // retype turns the load error into the GivingResult<DonorAuth> that this method
                // returns.
                return loadResult.retype()
            } else if (loadResult is GivingResult.Success) {
                donationRepository.getRecurringDonations()
                syncManager.refresh()
                donorRepository.fetchDonor()
            }
        }

        donorRepository.getDonor()?.let { donor ->
            analyticsService.trackDonor(donor)
            fullstoryRepository.identifyDonor(donor)
        } ?: return loginResult

        return loginResult
    }
}
