/*
 * Passes an abandoned donation straight to the repository's save call, with no validation or
 * transformation here.
 */
package app.donation.usecase

import app.api.DonationRepository
import com.galdatia.android.domain.data.donation.AbandonedDonation

class SaveAbandonedDonationUseCase(
    private val donationRepository: DonationRepository
) {

    fun saveAbandonedDonation(abandonedDonation: AbandonedDonation) {
        donationRepository.saveAbandonedDonation(abandonedDonation)
    }
}
