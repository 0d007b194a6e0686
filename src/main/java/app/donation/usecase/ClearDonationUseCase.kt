/*
 * Thin wrapper that empties the repository's donation cache on request.
 */
package app.donation.usecase

import app.api.DonationRepository

class ClearDonationUseCase(
    private val donationRepository: DonationRepository
) {

    fun clearDonations() {
        donationRepository.clearDonationCache()
    }
}
