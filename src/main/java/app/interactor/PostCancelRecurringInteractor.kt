package app.interactor

import app.api.DonationRepository
import app.model.GivingResult
import app.result.Result

class PostCancelRecurringInteractor(
    private val interactorFacilitator: InteractorFacilitator,
    private val donationRepository: DonationRepository
) {
    suspend fun cancel(donationId: String): Result<Unit> = interactorFacilitator.facilitate(PostCancelRecurringInteractor::class.java.simpleName) {
        when (val request = donationRepository.removeRecurringDonation(donationId)) {
            is GivingResult.Error -> Result.Failure(request.message)
            is GivingResult.Success -> {
                // The cached gift is deleted only after the server confirms the cancellation. On
                // an error nothing is deleted and the message is returned.
                donationRepository.deleteCachedRecurringDonation(donationId)
                return@facilitate Result.Success(Unit)
            }
        }
    }
}
