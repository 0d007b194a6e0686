/*
 * Loads one donee by id through DoneeApi and returns only its envelope list. An Error becomes a
 * Failure with its message, and the work runs inside InteractorFacilitator.facilitate under this
 * class's simple name.
 */
package app.interactor

import app.result.Result
import app.api.DoneeApi
import app.model.GivingResult
import com.galdatia.android.domain.data.Envelope

class GetEnvelopesInteractor(
    private val doneeRepository: DoneeApi,
    private val interactorFacilitator: InteractorFacilitator
) {

    suspend fun getEnvelopes(doneeId: String): Result<List<Envelope>> {
        return interactorFacilitator.facilitate(GetEnvelopesInteractor::class.java.simpleName) {
            when (val result = doneeRepository.getDonee(doneeId)) {
                is GivingResult.Success -> Result.Success(result.payload.envelopes)
                is GivingResult.Error -> Result.Failure(result.message)
            }
        }
    }

}
