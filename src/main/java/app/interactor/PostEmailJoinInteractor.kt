/*
 * Joins or signs in a donor by email. Each method first requests a Play Integrity token and passes
 * it to joinWithEmail. On success it logs either a sign-up or a login event, stores a Donor built
 * from the caller's input and the returned donor id, and identifies that donor to the event
 * tracker and to DonorSync. postWithAddress also stores the address and sends it to the server
 * through updateProfile. A join error becomes Result.Failure with the server message, and only
 * post also logs an auth error event.
 */
package app.interactor

import analytics.AnalyticsEvent
import app.api.DonorRepository
import app.api.DonorSync
import app.api.LoginApi
import app.donation.events.EventTracker
import app.donation.model.Title
import app.integrity.PlayIntegrityService
import app.model.GivingResult
import app.result.Result
import com.galdatia.android.domain.data.Donor
import com.galdatia.android.model.valueobjects.EmailAddress
import com.galdatia.android.model.valueobjects.PersonName

class PostEmailJoinInteractor(
    private val donorRepository: DonorRepository,
    private val authRepository: LoginApi,
    private val interactorFacilitator: InteractorFacilitator,
    private val analyticsService: EventTracker,
    private val fullstoryRepository: DonorSync,
    private val playIntegrityService: PlayIntegrityService
) {
    suspend fun post(
        username: PersonName,
        email: EmailAddress,
        password: Title
    ): Result<Unit> = interactorFacilitator.facilitate(PostEmailJoinInteractor::class.java.simpleName) {

        // A fresh token is requested on every call, before the join request that carries it.
        val token = playIntegrityService.requestIntegrityToken()

        when (val joinRequest = authRepository.joinWithEmail(
            emailAddress = email.value,
            password = password.value,
            name = username.value,
            token = token
        )) {
            is GivingResult.Error -> {
                // The error is tracked before the same message is returned as the Failure.
                analyticsService.trackResult(AnalyticsEvent.AuthErrorEvent(joinRequest.message))
                return@facilitate Result.Failure(joinRequest.message)
            }
            is GivingResult.Success -> {
                val donorAuth = joinRequest.payload

                // The server decides whether the account is new, so one call serves both
                // registration and returning sign-in, and both events are tagged with the EMAIL
                // provider.
                if (donorAuth.isNewDonor)
                    analyticsService.trackResult(AnalyticsEvent.SignUpEvent(AnalyticsEvent.AuthProvider.EMAIL))
                else
                    analyticsService.trackResult(AnalyticsEvent.LoginEvent(AnalyticsEvent.AuthProvider.EMAIL))

                // Only the id comes from the server; name and email are the values the caller
                // entered, and the other Donor fields keep their defaults.
                val donor = Donor(
                    id = donorAuth.donorId,
                    name = username.value,
                    email = email.value
                )

                // The donor is saved locally before it is reported to analytics and DonorSync.
                donorRepository.setDonor(donor)
                analyticsService.trackDonor(donor)
                sendFullstory(donor)

                return@facilitate Result.Success(Unit)
            }
        }
    }

    suspend fun postWithAddress(
        username: String,
        email: String,
        password: Title,
        addressLine1: String,
        addressLine2: String,
        city: String,
        state: String,
        postalCode: String
    ): Result<Unit> = interactorFacilitator.facilitate(PostEmailJoinInteractor::class.java.simpleName) {

        val token = playIntegrityService.requestIntegrityToken()

        // Arguments are passed by position in the same order that post names them: email,
        // password, name, token.
        when (val request = authRepository.joinWithEmail(email, password.value, username, token)) {
            is GivingResult.Error -> Result.Failure(request.message)
            is GivingResult.Success -> {
                val donorAuth = request.payload

                if (donorAuth.isNewDonor) {
                    analyticsService.trackResult(AnalyticsEvent.SignUpEvent(AnalyticsEvent.AuthProvider.EMAIL))
                } else {
                    analyticsService.trackResult(AnalyticsEvent.LoginEvent(AnalyticsEvent.AuthProvider.EMAIL))
                }

                // The phone number is not known at join time, so it is explicitly null. Donor keeps
                // one street line; the second reaches the server through updateDonor below.
                val donor = Donor(
                    id = donorAuth.donorId,
                    name = username,
                    email = email,
                    phone = null,
                    streetAddress = addressLine1,
                    city = city,
                    state = state,
                    zip = postalCode
                )

                donorRepository.setDonor(donor)
                analyticsService.trackDonor(donor)

                // This runs after the donor is stored locally. The method returns Success without
                // inspecting the result of this call.
                donorRepository.updateProfile(
                    name = username,
                    email = email,
                    street = addressLine1,
                    street2 = addressLine2,
                    city = city,
                    state = state,
                    zip = postalCode
                )

                sendFullstory(donor)

                return@facilitate Result.Success(Unit)
            }
        }
    }

    /**
     * Delegates to DonorSync.identifyDonor, and it is called last on each success path.
     */
    private suspend fun sendFullstory(donor: Donor) {
        fullstoryRepository.identifyDonor(donor)
    }
}
