/*
 * Fetches a donee by id and returns only its memo templates, mapping a repository error to a
 * Result.Failure with that error's message.
 */
package app.interactor

import app.api.DoneeApi
import app.model.GivingResult
import app.result.Result
import com.galdatia.android.domain.data.Donee
import com.galdatia.android.domain.data.MemoTemplate

class GetMemoTemplatesInteractor(
  private val doneeRepository: DoneeApi,
  private val interactorFacilitator: InteractorFacilitator
) {

  suspend fun getMemoTemplates(doneeId: String): Result<List<MemoTemplate>> {
    return interactorFacilitator.facilitate(
      GetMemoTemplatesInteractor::class.java.simpleName
    ) {
      when (val result = doneeRepository.getDonee(doneeId)) {
        is GivingResult.Success -> {
          // The payload must be a Donee, or the cast throws; an empty template list still counts
          // as success.
          Result.Success((result.payload as Donee).memoTemplates)
        }
        is GivingResult.Error -> {
          Result.Failure(result.message)
        }
      }
    }
  }

}
