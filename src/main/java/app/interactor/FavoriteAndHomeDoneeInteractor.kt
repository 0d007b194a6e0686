/*
 * Runs favorite and home-donee changes for the user. Each public method runs its body inside
 * interactorFacilitator.facilitate, labelled with this class's simple name plus the method name.
 * The body makes one repository call and maps its GivingResult onto Result. Favorites go through
 * donorRepository and the home donee through doneeRepository. On success each method calls
 * syncManager.load() before returning the payload; on error it returns Result.Failure with the
 * error message and skips the load.
 */
package app.interactor

import app.api.DoneeApi
import app.api.DonorRepository
import app.callbacks.AsyncSource
import app.model.GivingResult
import app.result.Result
import com.galdatia.android.domain.data.FavoriteDonee
import com.galdatia.android.interactor.model.SearchResult

class FavoriteAndHomeDoneeInteractor(
    private val donorRepository: DonorRepository,
    private val doneeRepository: DoneeApi,
    private val interactorFacilitator: InteractorFacilitator,
    private val syncManager: AsyncSource
) {

    /**
     * Returns the FavoriteDonee list carried in the repository's success payload, not a list
     * rebuilt locally.
     */
    suspend fun addFavorite(doneeId: String): Result<List<FavoriteDonee>> =
        interactorFacilitator.facilitate(FavoriteAndHomeDoneeInteractor::class.java.simpleName + ".addFavorite") {
            when (val response = donorRepository.addFavoriteDonee(doneeId)) {
                is GivingResult.Error -> Result.Failure(response.message)
                is GivingResult.Success -> {
                    // The load runs only after the repository reports success, so a failed change
                    // never starts a sync.
                    syncManager.load()
                    Result.Success(response.payload)
                }
            }
        }

    suspend fun addSearchResultToFavorites(result: SearchResult): Result<List<FavoriteDonee>> =
        interactorFacilitator.facilitate(FavoriteAndHomeDoneeInteractor::class.java.simpleName + ".addSearchResultToFavorites") {
            // A null yellowPagesId is passed on as an empty string through orEmpty, so this method
            // does not throw on a missing id, unlike setDoneeResultAsHome.
            when (val response = donorRepository.addFavoriteDonee(result.yellowPagesId.orEmpty())) {
                is GivingResult.Error -> Result.Failure(response.message)
                is GivingResult.Success -> {
                    syncManager.load()
                    Result.Success(response.payload)
                }
            }
        }

    /**
     * Removal uses the same mapping as addFavorite: success payload returned after the load, error
     * message wrapped in Failure.
     */
    suspend fun removeFavorite(doneeId: String): Result<List<FavoriteDonee>> =
        interactorFacilitator.facilitate(FavoriteAndHomeDoneeInteractor::class.java.simpleName + ".removeFavorite") {
            when (val response = donorRepository.removeFavoriteDonee(doneeId)) {
                is GivingResult.Error -> Result.Failure(response.message)
                is GivingResult.Success -> {
                    syncManager.load()
                    Result.Success(response.payload)
                }
            }
        }

    /**
     * The Result carries the String payload returned by setAsHome.
     */
    suspend fun setTrueHome(doneeId: String): Result<String> =
        interactorFacilitator.facilitate(FavoriteAndHomeDoneeInteractor::class.java.simpleName + ".setTrueHome") {
            when (val response = doneeRepository.setAsHome(doneeId)) {
                is GivingResult.Error -> Result.Failure(response.message)
                is GivingResult.Success -> {
                    syncManager.load()
                    Result.Success(response.payload)
                }
            }
        }

    suspend fun setDoneeResultAsHome(result: SearchResult): Result<String> =
        interactorFacilitator.facilitate(FavoriteAndHomeDoneeInteractor::class.java.simpleName + ".setDoneeResultAsHome") {
            // The !! operator throws NullPointerException when yellowPagesId is null, inside the
            // facilitate block and before setAsHome is called.
            when (val response = doneeRepository.setAsHome(result.yellowPagesId!!)) {
                is GivingResult.Error -> Result.Failure(response.message)
                is GivingResult.Success -> {
                    syncManager.load()
                    Result.Success(response.payload)
                }
            }
        }

    /**
     * Needs no id: unsetAsHome is called without arguments, and its String payload is returned
     * after the load.
     */
    suspend fun removeTrueHome(): Result<String> =
        interactorFacilitator.facilitate(FavoriteAndHomeDoneeInteractor::class.java.simpleName + ".removeTrueHome") {
            when (val response = doneeRepository.unsetAsHome()) {
                is GivingResult.Error -> Result.Failure(response.message)
                is GivingResult.Success -> {
                    syncManager.load()
                    Result.Success(response.payload)
                }
            }
        }
}
