/*
 * Fetches one Cause by uuid through CauseApi and converts the GivingResult reply into a Result,
 * running the call under interactorFacilitator tagged with this class's name.
 */
package app.interactor

import app.api.CauseApi
import app.model.GivingResult
import app.result.Result
import com.galdatia.android.domain.data.Cause

class GetCauseInteractor(private val causesRepository: CauseApi,
                         private val interactorFacilitator: InteractorFacilitator) {

  suspend fun getCause(causeUuid: String): Result<Cause> {
    return interactorFacilitator.facilitate(GetCauseInteractor::class.java.simpleName) {
      // Any GivingResult that is neither Success nor Error becomes Failure("Unknown error").
      when (val result = causesRepository.getCause(causeUuid)) {
        is GivingResult.Success -> Result.Success(result.payload)
        is GivingResult.Error -> Result.Failure(result.message)
        else -> Result.Failure("Unknown error")
      }
    }
  }
}
