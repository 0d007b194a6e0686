/*
 * Returns true only for a non-null donation while the repository reports abandoned donations
 * enabled; a null donation skips that query.
 */
package app.donation.usecase

import app.api.FeatureRepository
import com.galdatia.android.domain.data.donation.AbandonedDonation

class AbandonedDonationEligibility(
    private val featureRepository: FeatureRepository
) {

    operator fun invoke(donation: AbandonedDonation?): Boolean =
        donation != null && featureRepository.isAbandonedDonationEnabled()
}
