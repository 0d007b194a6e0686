package app.trending.interactor

import app.api.CauseApi
import app.interactor.InteractorFacilitator
import app.model.GivingResult
import app.result.Result
import com.galdatia.android.domain.data.TrendingCause

/**
 * Interactor for retrieving trending causes.
 *
 * @property causesRepository The source containing trending causes data.
 * @property interactorFacilitator Handles facilitating the use case context.
 */
class GetTrendingCausesInteractor(
    private val causesRepository: CauseApi,
    private val interactorFacilitator: InteractorFacilitator
) {

    /**
     * Retrieves a list of trending causes.
     *
     * @return List of [TrendingCause] instances, or a failure with an error message.
     */
    suspend fun fetchTrendingCauses(): Result<List<TrendingCause>> {
        // The simple class name is the label this use case passes to the facilitator.
        return interactorFacilitator.facilitate(GetTrendingCausesInteractor::class.java.simpleName) {
            val result = causesRepository.getTrendingCauses()

            // Errors keep their own message; any other GivingResult subtype becomes a failure with
            // a generic message.
            when (result) {
                is GivingResult.Success -> {
                    Result.Success(result.payload)
                }

                is GivingResult.Error -> {
                    Result.Failure(result.message)
                }

                else -> Result.Failure("Unknown error")
            }
        }
    }
}
