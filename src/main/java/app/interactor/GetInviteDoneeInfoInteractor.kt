/*
 * Builds InviteInfo values for an invite by pairing the current donor's name from DonorRepository
 * with donee details, which either come from the caller or are looked up by id through DoneeApi.
 * Both public methods run inside interactorFacilitator.facilitate and return Result.Success. A
 * failed donee lookup leaves the donee fields null rather than failing the call.
 */
package app.interactor

import app.api.DoneeApi
import app.api.DonorRepository
import app.result.Result
import app.model.GivingResult
import com.galdatia.android.domain.data.Donee
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class GetInviteDoneeInfoInteractor(
    private val doneeRepository: DoneeApi,
    private val donorRepository: DonorRepository,
    private val interactorFacilitator: InteractorFacilitator
) {

    /**
     * Turns a GivingResult into a nullable Donee: an Error becomes null, so a failed lookup looks
     * the same as no donee to callers, and a Success yields its payload.
     */
    private suspend fun getDonee(doneeId: String): Donee? {
        return coroutineScope {
            when (val doneeResult = doneeRepository.getDonee(doneeId)) {
                is GivingResult.Error -> {
                    null
                }
                is GivingResult.Success -> {
                    doneeResult.payload
                }
            }
        }
    }

    suspend fun getInviteInfoForDoneeData(
        doneeName: String?,
        doneeLocality: String?,
        doneeRegion: String?
    ): Result<InviteInfo> = coroutineScope {
        interactorFacilitator.facilitate(this::class.java.simpleName) {
            val donorDeferred = withContext(this.coroutineContext) {
                donorRepository.getDonor()
            }
            // doneeId stays null because no lookup happens here; name, city and state pass through
            // unchanged, and a null donor gives a null donorName.
            Result.Success(
                InviteInfo(
                    donorName = donorDeferred?.name,
                    doneeId = null,
                    doneeName = doneeName,
                    doneeCity = doneeLocality,
                    doneeState = doneeRegion
                )
            )
        }
    }

    suspend fun getInviteInfoWithDonee(
        doneeId: String
    ): Result<InviteInfo> = coroutineScope {
        interactorFacilitator.facilitate(this::class.java.simpleName) {
            val donorDeferred = withContext(this.coroutineContext) {
                donorRepository.getDonor()
            }
            // Starts only after the donor fetch returns, since each withContext block suspends
            // until it finishes; if getDonee gives null, the donee fields are null but doneeId
            // keeps the requested id.
            val doneeDeferred = withContext(this.coroutineContext) {
                getDonee(doneeId)
            }
            Result.Success(
                InviteInfo(
                    donorName = donorDeferred?.name,
                    doneeId = doneeId,
                    doneeName = doneeDeferred?.name,
                    doneeCity = doneeDeferred?.city,
                    doneeState = doneeDeferred?.state
                )
            )
        }
    }
}
