/*
 * Fetches the donor's account merge request from the donor repository and turns either outcome
 * into a MergeRequestReceived. The work runs inside the facilitator under this class's simple
 * name.
 */
package app.interactor

import app.api.DonorRepository
import app.model.GivingResult
import app.result.Result

class PostAccountMergeRequestInteractor(
    private val interactorFacilitator: InteractorFacilitator,
    private val donorRepository: DonorRepository
) {
    /**
     * Every field defaults to null. A success fills only title and message, and an error fills
     * only errorMessage.
     */
    data class MergeRequestReceived(
        val title: String? = null,
        val message: String? = null,
        val errorMessage: String? = null
    )

    /**
     * Both branches of the when produce Result.Success, so this block never builds a Failure
     * itself.
     */
    suspend fun postMergeRequest(): Result<MergeRequestReceived> =
        interactorFacilitator.facilitate(PostAccountMergeRequestInteractor::class.java.simpleName) {
            when (val request = donorRepository.getMergeRequest()) {
                // A failed lookup is still delivered as a received result that carries the error message
                is GivingResult.Error -> Result.Success(MergeRequestReceived(errorMessage = request.message))
                is GivingResult.Success -> Result.Success(
                    MergeRequestReceived(
                        title = request.payload.title,
                        message = request.payload.message
                    )
                )
            }
        }
}
