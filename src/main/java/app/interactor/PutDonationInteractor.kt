/*
 * Submits a donation with a Play Integrity token, turns the server's answer into a DonationResult,
 * and on success stores the donation locally and refreshes related data. All the work runs inside
 * interactorFacilitator.facilitate, labelled with the class's simple name. Duplicate-donation,
 * inactive-donee and other server errors all come back as Result.Success holding a DonationResult
 * variant. Result.Failure is kept for a response that is neither Success nor Error. After a
 * success, the local insert runs first, then the donee, donation and sync refreshes.
 */
package app.interactor

import app.result.Result
import app.api.DonationRepository
import app.api.DonorRepository
import app.integrity.PlayIntegrityService
import app.cache.local.AppDatabase
import app.cache.local.insertDonation
import app.callbacks.AsyncSource
import app.donation.events.EventTracker
import app.model.GivingResult
import payment.PaymentInstrumentStatus
import com.galdatia.android.domain.data.DonateInfo
import com.galdatia.android.domain.data.Donation
import com.galdatia.android.domain.data.Receipt
import com.galdatia.android.domain.data.error.GivingError
import com.galdatia.android.domain.data.security.IntegrityToken

class PutDonationInteractor(
    private val interactorFacilitator: InteractorFacilitator,
    private val donorRepository: DonorRepository,
    private val donationRepository: DonationRepository,
    private val database: AppDatabase,
    private val syncManager: AsyncSource,
    private val analyticsService: EventTracker,
    private val playIntegrityService: PlayIntegrityService,
) {

    /**
     * Only Success carries an id (the receipt's transaction id); every error variant carries the
     * server's message unchanged.
     */
    sealed class DonationResult {
        data class Success(val transactionId: Long) : DonationResult()
        data class DuplicateDonationError(val message: String) : DonationResult()
        data class DonationFailed(val message: String) : DonationResult()
        data class DoneeNotRegistered(val message: String) : DonationResult()
    }

    suspend fun put(info: DonateInfo, source: String): Result<DonationResult> {
        return interactorFacilitator.facilitate(
            PutDonationInteractor::class.java.simpleName
        ) {

            // The token is nullable and goes to submitDonation as it is, so the submission is
            // attempted even when no token was obtained.
            val token: IntegrityToken? = playIntegrityService.requestIntegrityToken()
            val response = donationRepository.submitDonation(info, token)

            val payload: Receipt = when (response) {
                is GivingResult.Success -> response.payload
                is GivingResult.Error -> {
                    // Duplicate and inactive-donee errors return their own variants without
                    // logging; any other error code is logged as a payment event with its message
                    // and code, then becomes DonationFailed.
                    when (response.givingError) {
                        GivingError.DUPLICATE_DONATION ->
                            return@facilitate Result.Success(DonationResult.DuplicateDonationError(response.message))

                        GivingError.INACTIVE_DONEE ->
                            return@facilitate Result.Success(DonationResult.DoneeNotRegistered(response.message))

                        else -> {
                            analyticsService.logPaymentEvent(
                                "Mobile_Donation",
                                "Error",
                                response.message,
                                response.code
                            )
                            return@facilitate Result.Success(DonationResult.DonationFailed(response.message))
                        }
                    }
                }

                else ->
                    return@facilitate Result.Failure(
                        "Unexpected api call response: $response"
                    )
            }

            // The stored record mixes receipt values (transaction id, receipt number, amount) with
            // request values (donee, frequency). The frequency is saved as the enum ordinal, so
            // reordering that enum changes what stored codes mean. The date is the device clock at
            // insert time.
            val newDonation = Donation(
                transactionId = payload.transactionId,
                receiptNumber = payload.receiptNumber,
                recurringFrequencyCode = info.frequency.ordinal,
                amount = payload.amount,
                doneeId = info.doneeId,
                date = System.currentTimeMillis()
            )

            // The insert comes before the refreshes below.
            database.donationQueries.insertDonation(newDonation)
            donorRepository.refreshDonee(info.doneeId)
            syncManager.load()

            donationRepository.reloadDonations()
            syncManager.refresh()

            // The donor is re-fetched only when the payment used a new or expired instrument; for
            // any other status this step is skipped.
            if (info.payment.status == PaymentInstrumentStatus.NEW_INSTRUMENT
                || info.payment.status == PaymentInstrumentStatus.EXPIRED) {
                donorRepository.refreshDonor()
            }

            Result.Success(DonationResult.Success(newDonation.transactionId))
        }
    }
}
