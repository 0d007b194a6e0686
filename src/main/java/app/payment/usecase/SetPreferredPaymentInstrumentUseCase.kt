package app.payment.usecase

import app.api.DonorRepository
import app.model.GivingResult
import app.model.isSuccess
import com.galdatia.android.domain.data.payment.PaymentInstrument

/**
 * Use case responsible for setting the preferred (default) payment instrument for the current
 * donor. Delegates the API call to [DonorRepository.setPreferredPaymentInstrument] and returns
 * its [GivingResult].
 *
 * Sequence:
 * 1. Send the request to set the preferred payment instrument via the Donor API.
 * 2. On success, refresh the donor.
 */
class SetPreferredPaymentInstrumentUseCase(
    private val donorRepository: DonorRepository
) {
    suspend operator fun invoke(paymentInstrumentId: String): GivingResult<PaymentInstrument> {
        val result = donorRepository.setPreferredPaymentInstrument(paymentInstrumentId)
        if (result.isSuccess) {
            // Refresh runs only on success, and its outcome is not reflected in the returned
            // value, which is always the set call's result.
            donorRepository.refreshDonor()
        }
        return result
    }
}
