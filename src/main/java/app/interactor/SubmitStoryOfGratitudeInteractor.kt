/*
 * Posts a story of gratitude through the donation repository inside
 * interactorFacilitator.facilitate and maps the response to a Result. A Success payload passes
 * through, an Error keeps the server's message, and any other response becomes Result.Failure with
 * a generic message.
 */
package app.interactor

import app.result.Result
import app.api.DonationRepository
import app.model.GivingResult
import com.galdatia.android.domain.data.SubmitStoryOfGratitude

class SubmitStoryOfGratitudeInteractor(
    private val donationRepository: DonationRepository,
    private val interactorFacilitator: InteractorFacilitator
) {
    /**
     * The caller gets the repository's payload only on success; every failure arrives as
     * Result.Failure with a message.
     */
    suspend fun postStoryOfGratitude(
        transactionId: String,
        storyOfGratitude: String
    ): Result<SubmitStoryOfGratitude> {
        return interactorFacilitator.facilitate(
            SubmitStoryOfGratitudeInteractor::class.java.simpleName
        ) {
            when (val response = donationRepository.submitStoryOfGratitude(
                displayName = transactionId,
                story = storyOfGratitude
            )) {
                is GivingResult.Success ->
                    Result.Success(response.payload)

                is GivingResult.Error ->
                    Result.Failure(message = response.message)

                else ->
                    Result.Failure(message = "Unknown error")
            }

        }
    }
}
