/*
 * Signs a donor in with Facebook credentials and turns the outcome into a Result for the caller.
 * The work runs inside interactorFacilitator.facilitate, tagged with the class's simple name. A
 * sign-in error becomes either an email-required outcome or a Failure. A successful sign-in logs a
 * sign-up or login event, loads sync data, then fetches donations, refreshes and fetches the
 * donor. Any locally stored donor is then reported to the event tracker and DonorSync before the
 * computed result is returned.
 */
package app.interactor

import app.api.DonationRepository
import app.api.DonorRepository
import app.api.DonorSync
import app.api.LoginApi
import app.callbacks.AsyncSource
import app.result.Result
import analytics.AnalyticsEvent
import app.donation.events.EventTracker
import app.model.GivingResult
import com.galdatia.android.domain.data.error.GivingError

class PostFacebookLoginInteractor(
    private val authRepository: LoginApi,
    private val donorRepository: DonorRepository,
    private val donationRepository: DonationRepository,
    private val syncManager: AsyncSource,
    private val analyticsService: EventTracker,
    private val interactorFacilitator: InteractorFacilitator,
    private val fullstoryRepository: DonorSync,
) {
    sealed class PostFacebookLoginResult {
        /**
         * newDonor is filled from donorRepository.isGivingEnabled() after the donor is fetched,
         * not from the sign-in payload's isNewDonor flag.
         */
        class NewDonorStatus(val newDonor: Boolean) : PostFacebookLoginResult()
        /**
         * A missing email comes back as a Success carrying this type rather than as a Failure, so
         * callers must check the payload type.
         */
        data class EmailRequiredError(val message: String) : PostFacebookLoginResult()
    }

    suspend fun post(
        email: String?,
        facebookId: String,
        accessToken: String
    ): Result<PostFacebookLoginResult> {
        return interactorFacilitator.facilitate(PostFacebookLoginInteractor::class.java.simpleName
        ) {
            // A null email is sent as an empty string through orEmpty().
            when (val loginResult = authRepository.signInWithFacebook(email.orEmpty(), facebookId, accessToken)) {
                is GivingResult.Error -> {
                    if (loginResult.givingError == GivingError.DONOR_EMAIL_REQUIRED) {
                        Result.Success(
                            PostFacebookLoginResult.EmailRequiredError(
                                loginResult.message
                            )
                        )
                    } else {
                        Result.Failure(loginResult.message)
                    }
                }
                is GivingResult.Success -> {
                    // The payload's isNewDonor flag chooses the event: SignUpEvent when true,
                    // LoginEvent otherwise, both tagged FACEBOOK.
                    if (loginResult.payload.isNewDonor) {
                        analyticsService.trackResult(
                            AnalyticsEvent.SignUpEvent(
                                AnalyticsEvent.AuthProvider.FACEBOOK
                            )
                        )
                    } else {
                        analyticsService.trackResult(
                            AnalyticsEvent.LoginEvent(
                                AnalyticsEvent.AuthProvider.FACEBOOK
                            )
                        )
                    }
                    val syncResult = syncManager.load()
                    // Only a sync Error stops the follow-up loads. The return values of
                    // getAllDonations, refresh and fetchDonor are ignored, so they never change
                    // the result, and isGivingEnabled is read only after fetchDonor has run.
                    val cardStatus: Result<PostFacebookLoginResult> = when {
                        syncResult is GivingResult.Error -> {
                            Result.Failure(syncResult.message)
                        }
                        else -> {
                            donationRepository.getAllDonations()
                            syncManager.refresh()
                            donorRepository.fetchDonor()
                            Result.Success(
                                PostFacebookLoginResult.NewDonorStatus(
                                    donorRepository.isGivingEnabled()
                                )
                            )
                        }
                    }

                    // Report the locally stored donor, if there is one, whatever the sync result.
                    donorRepository.getDonor()?.let {
                        analyticsService.trackDonor(it)
                        fullstoryRepository.identifyDonor(it)
                    }
                    // The result was fixed before the donor reporting above, so that reporting
                    // cannot change what is returned.
                    cardStatus
                }
            }
        }
    }
}
