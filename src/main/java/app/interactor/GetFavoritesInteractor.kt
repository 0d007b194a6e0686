/*
 * Fetches the donor's favourite donees from DonorRepository and wraps the outcome as a Result
 * inside InteractorFacilitator.facilitate, tagged with this class's simple name.
 */
package app.interactor

import app.result.Result
import app.api.DonorRepository
import app.model.GivingResult
import com.galdatia.android.domain.data.FavoriteDonee

class GetFavoritesInteractor(
    private val donorRepository: DonorRepository,
    private val interactorFacilitator: InteractorFacilitator
) {

    suspend fun getFavorites(): Result<List<FavoriteDonee>> {
        return interactorFacilitator.facilitate(GetFavoritesInteractor::class.java.simpleName) {
            // Error and Success map directly, and any other GivingResult becomes a Failure with a
            // fixed message.
            when (val result = donorRepository.getFavoriteDonees()) {
                is GivingResult.Error -> Result.Failure(result.message)
                is GivingResult.Success -> Result.Success(result.payload)
                else -> Result.Failure("Unknown error")
            }
        }
    }

}
