package app.payment.usecase

import app.api.DonorRepository
import app.integrity.PlayIntegrityService
import app.model.GivingResult
import com.galdatia.android.domain.data.payment.Payment
import com.galdatia.android.domain.data.payment.PaymentInstrument

/**
 * Use case responsible for updating an expired credit card payment instrument for the current
 * donor.
 * Delegates the API call to [DonorRepository.updateExpiredCreditCard] after a Play Integrity
 * token is requested, and returns its [GivingResult] unchanged.
 *
 * Sequences:
 * 1. Obtain a Play Integrity token for attestation.
 * 2. Update the payment instrument via the Donor API.
 */
class UpdateExpiredCreditCardUseCase(
    private val donorRepository: DonorRepository,
    private val playIntegrityService: PlayIntegrityService
) {
    /**
     * isDefault is false when omitted. A fresh integrity token is requested per call; if that
     * request throws, the update is never sent to the repository.
     */
    suspend operator fun invoke(
        paymentInstrumentId: String,
        payment: Payment,
        isDefault: Boolean = false
    ): GivingResult<PaymentInstrument> {
        val integrityToken = playIntegrityService.requestIntegrityToken()
        return donorRepository.updatePaymentInstrument(
            paymentInstrumentId,
            payment,
            isDefault,
            integrityToken
        )
    }
}
