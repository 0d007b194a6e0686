/*
 * Fetches the donor countries from CountryApi and turns its GivingResult into a Result, running
 * inside InteractorFacilitator.facilitate under this class's simple name.
 */
package app.interactor

import app.result.Result
import app.api.CountryApi
import app.model.GivingResult
import com.galdatia.android.domain.data.Country

class GetDonorCountriesInteractor(
    private val interactorFacilitator: InteractorFacilitator,
    private val settingsRepository: CountryApi
) {

    suspend fun getCountries(): Result<List<Country>> {
        return interactorFacilitator.facilitate(GetDonorCountriesInteractor::class.java.simpleName) {
            // An Error becomes a Failure with its message, and a Success passes its payload list
            // through unchanged.
            when (val result = settingsRepository.getCountries()) {
                is GivingResult.Error -> Result.Failure(result.message)
                is GivingResult.Success -> Result.Success(result.payload)
            }
        }
    }

}
