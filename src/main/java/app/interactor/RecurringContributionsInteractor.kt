/*
 * Combines a donor's recurring donations with the payment instrument each one draws on. The
 * function refreshes the donation cache, loads instruments when giving is not enabled, and then
 * reads both from local storage. It joins the two on walletId. The result is a list of
 * contributions carrying the card brand and masked number.
 */
package app.interactor

import app.api.DonationRepository
import app.api.DonorRepository
import app.result.Result
import com.galdatia.android.domain.data.RecurringDonation
import com.galdatia.android.domain.data.payment.CardBrand

class RecurringContributionsInteractor(
    private val donorRepository: DonorRepository,
    private val donationRepository: DonationRepository,
    private val interactorFacilitator: InteractorFacilitator
) {

    suspend fun getRecurringContributions(): Result<ArrayList<RecurringContribution>> =
        interactorFacilitator.facilitate(
            RecurringContributionsInteractor::class.java.simpleName
        ) {
            // The return value is ignored; the call runs before the cached donations are read
            // below.
            donationRepository.getRecurringDonations()
            // Instruments are fetched remotely only when giving is disabled; otherwise the locally
            // stored list is used as is.
            if (!donorRepository.isGivingEnabled()) donorRepository.getPaymentInstruments()
            val paymentInstruments = donorRepository.getLocalPaymentInstruments()
            val recurringDonations = donationRepository.getCachedRecurringDonations()

            val contributions = ArrayList<RecurringContribution>()

            for (recurringDonation in recurringDonations) {
                // A donation with no instrument of the same walletId is left out, and when several
                // instruments match, the first one is used.
                val instrument = paymentInstruments.firstOrNull { p -> p.walletId == recurringDonation.walletId } ?: continue
                contributions.add(
                    RecurringContribution(
                        recurringDonation = recurringDonation,
                        paymentInstrumentCardBrand = instrument.cardBrand,
                        paymentInstrumentAccountNumber = instrument.maskedNumber,
                    )
                )
            }

            Result.Success(contributions)
        }

    /**
     * Pairs a recurring donation with display fields copied from its matched payment instrument.
     */
    data class RecurringContribution(
        val recurringDonation: RecurringDonation,
        val paymentInstrumentCardBrand: CardBrand,
        val paymentInstrumentAccountNumber: String,
    )
}
