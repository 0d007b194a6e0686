/*
 * Builds thank-you info for an id by fetching it, then the donor, then the donor home, one after
 * another, and copying the last two into the first result.
 */
package app.usecase.screen

import app.api.DonationRepository
import app.api.DonorRepository
import app.api.FeatureRepository
import app.model.GivingResult
import app.model.errorCodeOrNull
import app.model.errorMessageOrNull
import com.galdatia.android.domain.data.thankyou.ThankYouInfo

class GetThanksInfoUseCase(
    private val donorRepository: DonorRepository,
    private val donationRepository: DonationRepository,
    private val featureRepository: FeatureRepository
) {
    suspend operator fun invoke(id: String): GivingResult<ThankYouInfo> {
        // An error here is returned unchanged, and none of the later calls run.
        val activitiesResponse = when (val response = donorRepository.getThankYouInfo(id)) {
            is GivingResult.Error -> return response
            is GivingResult.Success -> response.data
        }
        // Errors from the donor and donor-home calls are rebuilt as new errors, using code 0 or an
        // empty message when those values are missing.
        val donor = when (val response = donorRepository.fetchDonor()) {
            is GivingResult.Error -> return GivingResult.Error(response.errorCodeOrNull() ?: 0, response.errorMessageOrNull() ?: "")
            is GivingResult.Success -> response.data
        }
        val donorHome = when (val response = donorRepository.getDonorHome()) {
            is GivingResult.Error -> return GivingResult.Error(response.errorCodeOrNull() ?: 0, response.errorMessageOrNull() ?: "")
            is GivingResult.Success -> response.data
        }
        val thanks = activitiesResponse.copy(
            donor = donor,
            donorHome = donorHome
        )
        return GivingResult.Success(thanks)
    }
}
