package app.payment.usecase

import app.api.DonorRepository
import app.model.GivingResult
import com.galdatia.android.domain.data.payment.PaymentInstrument

/**
 * Deletes one of the signed-in donor's payment instruments; the result holds the instruments left.
 */
class DeletePaymentInstrumentUseCase(
    private val donorRepository: DonorRepository
) {
    suspend operator fun invoke(paymentInstrumentId: String): GivingResult<List<PaymentInstrument>> =
        donorRepository.deletePaymentInstrument(paymentInstrumentId)
}
