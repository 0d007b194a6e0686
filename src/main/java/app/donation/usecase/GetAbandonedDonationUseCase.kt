/*
 * Loads the saved abandoned donation and checks it again against a freshly fetched copy of its
 * donee, returning null when nothing usable remains. Contributions are kept only if their envelope
 * still exists on that donee, and the result carries the refreshed donee.
 */
package app.donation.usecase

import app.api.DoneeApi
import app.api.DonationRepository
import app.model.GivingResult
import com.galdatia.android.domain.data.donation.AbandonedDonation

class GetAbandonedDonationUseCase(
    private val donationRepository: DonationRepository,
    private val doneeRepository: DoneeApi
) {

    @Suppress("ReturnCount")
    suspend operator fun invoke(): AbandonedDonation? {
        val donation = donationRepository.getAbandonedDonation() ?: return null

        // A failed donee lookup returns null but leaves the cached donation in place.
        val donee = when (val updatedDonee = doneeRepository.getDonee(donation.donee.id)) {
            is GivingResult.Success -> updatedDonee.payload
            is GivingResult.Error -> return null
        }

        // Keep only contributions whose envelope still exists on the donee
        val validContributions = donation.contributions.filter { contribution ->
            donee.envelopes.any { envelope -> envelope.id == contribution.envelopeId }
        }

        // An unregistered donee, or one that cannot receive donations, discards the cached
        // donation as well as returning null.
        if (!donee.isRegistered || !donee.canReceiveDonations) {
            donationRepository.clearDonationCache()
            return null
        }

        if (validContributions.isEmpty()) {
            donationRepository.clearDonationCache()
            return null
        }
        return donation.copy(
            donee = donee,
            contributions = validContributions
        )
    }
}
