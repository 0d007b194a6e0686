package app.payment.usecase

import app.api.DonorRepository
import app.model.GivingResult
import com.galdatia.android.domain.data.payment.PaymentInstrument

/**
 * Use case responsible for setting the preferred (default) payment instrument for the current
 * donor. Delegates the API call to [DonorRepository.setPreferredPaymentInstrument] and returns
 * its [GivingResult]. The repository keeps the answer in the cached cards, which the wallet lists.
 */
class SetPreferredPaymentInstrumentUseCase(
    private val donorRepository: DonorRepository
) {
    suspend operator fun invoke(paymentInstrumentId: String): GivingResult<PaymentInstrument> {
        return donorRepository.setPreferredPaymentInstrument(paymentInstrumentId)
    }
}
