package app.payment.usecase

import app.api.DonorRepository
import app.model.GivingResult
import com.galdatia.android.domain.data.payment.PaymentInstrument

/**
 * Use case responsible for fetching the list of payment instruments for the given donor.
 */
class GetPaymentInstrumentsUseCase(
    private val donorRepository: DonorRepository
) {
    suspend operator fun invoke(donorId: String): GivingResult<List<PaymentInstrument>> {
        // The repository fetches the signed-in donor's instruments; donorId is not sent.
        return donorRepository.getPaymentInstruments()
    }
}
