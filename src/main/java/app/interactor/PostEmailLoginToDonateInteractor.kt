/*
 * Logs a donor in with an email address and a title, then loads account data and reports whether
 * the flow can continue. The whole flow runs inside interactorFacilitator.facilitate, keyed by the
 * class's simple name. An unverified-email login error comes back as a successful
 * DonorEmailNotVerified result rather than a failure, so callers can branch on it. After a
 * successful login, one load runs first, three fetches run in parallel, and the donor is
 * identified and tracked. The first failed step then decides the failure; otherwise Success
 * carries two flags.
 */
package app.interactor

import app.api.DonationRepository
import app.api.DonorRepository
import app.api.DonorSync
import app.api.LoginApi
import app.callbacks.AsyncSource
import app.donation.events.EventTracker
import app.donation.model.Title
import app.model.GivingResult
import app.result.Result as InteractorResult
import com.galdatia.android.domain.data.error.GivingError
import com.galdatia.android.model.valueobjects.EmailAddress
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class PostEmailLoginToDonateInteractor(
    private val donorRepository: DonorRepository,
    private val donationRepository: DonationRepository,
    private val authRepository: LoginApi,
    private val syncManager: AsyncSource,
    private val analyticsService: EventTracker,
    private val interactorFacilitator: InteractorFacilitator,
    private val fullstoryRepository: DonorSync,
) {

    suspend fun post(
        email: EmailAddress,
        title: Title
    ): InteractorResult<Result> {
        val name = this.javaClass.simpleName
        return interactorFacilitator.facilitate(name) {
            // The title's value is passed as the second, password argument of loginWithPassword.
            when (val loginResult = authRepository.loginWithPassword(email.value, title.value)) {
                is GivingResult.Error -> {
                    // Only DONOR_EMAIL_NOT_VERIFIED maps to Success; any other login error becomes
                    // a Failure carrying the login message.
                    if (loginResult.givingError == GivingError.DONOR_EMAIL_NOT_VERIFIED) {
                        InteractorResult.Success(Result.DonorEmailNotVerified(
                            email = email,
                            message = loginResult.message
                        ))
                    } else {
                        InteractorResult.Failure(loginResult.message)
                    }
                }

                is GivingResult.Success -> syncData()
            }
        }
    }

    /**
     * coroutineScope makes the three async calls children of this scope, so if one throws, the
     * others are cancelled and the exception propagates. syncManager.load completes before any of
     * them start.
     */
    private suspend fun syncData(): InteractorResult<Result> = coroutineScope {
        val syncResult = syncManager.load()

        val paymentInstrumentsAsync = async { donorRepository.getPaymentInstruments() }
        val recurringDonationsAsync = async { donationRepository.getRecurringDonations() }
        val donationSummaryAsync = async { syncManager.refresh() }

        val getPaymentInstrumentsResult = paymentInstrumentsAsync.await()
        val recurringDonationResult = recurringDonationsAsync.await()
        val donationSummaryResult = donationSummaryAsync.await()

        // Runs after all three calls finish, even when some failed. A null donor skips
        // identifyDonor, but trackDonor is still called, with null.
        val donor = donorRepository.getDonor()
        donor?.let { fullstoryRepository.identifyDonor(it) }
        analyticsService.trackDonor(donor)

        // The first failed step, in this order, decides the result.
        return@coroutineScope when {
            // The check order differs from the launch order: if both recurring donations and
            // payment instruments fail, the recurring donations message is returned.
            syncResult is GivingResult.Error -> {
                InteractorResult.Failure(syncResult.message)
            }

            recurringDonationResult is GivingResult.Error -> {
                InteractorResult.Failure(recurringDonationResult.message)
            }

            donationSummaryResult is GivingResult.Error -> {
                InteractorResult.Failure(donationSummaryResult.message)
            }

            getPaymentInstrumentsResult is GivingResult.Error -> {
                InteractorResult.Failure(getPaymentInstrumentsResult.message)
            }

            else -> {
                // The donor is read again here rather than reused; a null donor or a null imageUrl
                // makes shouldShowAddPhotoCta true.
                val donor = donorRepository.getDonor()
                InteractorResult.Success(
                    Result.Success(
                        shouldShowAddPhotoCta = donor?.imageUrl == null,
                        hasPaymentAccount = donorRepository.isGivingEnabled(),
                    )
                )
            }
        }
    }

    sealed class Result {
        data class Success(
            val shouldShowAddPhotoCta: Boolean,
            val hasPaymentAccount: Boolean,
        ) : Result()

        data class DonorEmailNotVerified(
            val email: EmailAddress,
            val message: String,
        ) : Result()
    }
}
