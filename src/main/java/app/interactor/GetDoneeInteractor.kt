/*
 * Fetches one Donee by id through DoneeApi and converts the GivingResult reply into a Result,
 * running the call under interactorFacilitator.
 */
package app.interactor

import app.api.DoneeApi
import app.model.GivingResult
import app.result.Result
import com.galdatia.android.domain.data.Donee

open class GetDoneeInteractor(private val doneeRepository: DoneeApi,
                              private val interactorFacilitator: InteractorFacilitator) {
  suspend fun getDoneeInfo(donationId: String): Result<Donee> {
    // Because the class is open, javaClass.simpleName makes a subclass instance report its own
    // name as the tag.
    return interactorFacilitator.facilitate(javaClass.simpleName) {

        when(val result = doneeRepository.getDonee(donationId)) {
          is GivingResult.Success -> Result.Success(result.payload)
          is GivingResult.Error -> Result.Failure(result.message)
        }
    }
  }
}
