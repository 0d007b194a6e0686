/*
 * Looks up one recurring donation by id and pairs it with the payment instrument whose walletId
 * matches, returning an error result when either is missing. Both searches work on locally held
 * lists: the cached recurring donations and the local payment instruments, both read after a call
 * to getRecurringDonations. A match yields the card brand, masked number and instrument ID
 * alongside the donation.
 */
package app.donation.usecase

import app.api.DonationRepository
import app.api.DonorRepository
import app.model.GivingResult
import com.galdatia.android.domain.data.RecurringDonation
import com.galdatia.android.domain.data.payment.CardBrand
import kotlinx.coroutines.coroutineScope

class GetRecurringDonationUseCase(
    private val donorRepository: DonorRepository,
    private val donationRepository: DonationRepository
) {
    suspend fun getRecurringDonation(
        recurringDonationId: String
    ): GivingResult<RecurringContribution> {
        return coroutineScope {
            // Its result is discarded; the search below uses only the cached list read afterwards.
            donationRepository.getRecurringDonations()
            val paymentInstruments = donorRepository.getLocalPaymentInstruments()
            val recurringDonations = donationRepository.getCachedRecurringDonations()

            // The first donation with a matching id wins; run lets the null case map to a
            // not-found error.
            recurringDonations.firstOrNull {
                it.id == recurringDonationId
            }.run {
                if (this == null) {
                    GivingResult.Error(message = "Recurring donation not found")
                } else {
                    val recurringDonation = this
                    val paymentInstrument =
                        paymentInstruments.firstOrNull {
                            it.walletId == recurringDonation.walletId
                        }
                    if (paymentInstrument == null) {
                        GivingResult.Error(message = "No payment instruments found")
                    } else {
                        GivingResult.Success(
                            RecurringContribution(
                                recurringDonation = recurringDonation,
                                paymentInstrumentCardBrand = paymentInstrument.cardBrand,
                                paymentInstrumentAccountNumber = paymentInstrument.maskedNumber,
                                paymentInstrumentId = paymentInstrument.id
                            )
                        )
                    }
                }
            }
        }
    }

    data class RecurringContribution(
        val recurringDonation: RecurringDonation,
        val paymentInstrumentCardBrand: CardBrand,
        val paymentInstrumentAccountNumber: String,
        val paymentInstrumentId: String
    )
}
