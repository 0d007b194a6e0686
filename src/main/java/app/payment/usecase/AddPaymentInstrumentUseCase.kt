package app.payment.usecase

import app.api.DonorRepository
import app.integrity.PlayIntegrityService
import app.model.GivingResult
import com.galdatia.android.domain.data.payment.Payment
import com.galdatia.android.domain.data.payment.PaymentInstrument

/**
 * Use case responsible for adding a payment instrument for the current donor.
 * Delegates the API call to [DonorRepository.addPaymentInstrument] after a Play Integrity token
 * is requested, and returns its [GivingResult] unchanged.
 *
 * Sequence:
 * 1. Obtain a Play Integrity token for attestation.
 * 2. Add the payment instrument to the donor via the Donor API.
 */
class AddPaymentInstrumentUseCase(
    private val donorRepository: DonorRepository,
    private val playIntegrityService: PlayIntegrityService
) {
    suspend operator fun invoke(payment: Payment): GivingResult<PaymentInstrument> {
        // A fresh integrity token is requested on every call; if that request throws, the
        // repository is never called and no instrument is added.
        val integrityToken = playIntegrityService.requestIntegrityToken()
        return donorRepository.addPaymentInstrument(payment, integrityToken)
    }
}
