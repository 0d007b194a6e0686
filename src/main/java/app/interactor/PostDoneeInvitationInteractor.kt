/*
 * Sends an invitation for a donee on behalf of the current donor and returns the server's string
 * payload or its error message. The call runs inside the facilitator under this class's simple
 * name.
 */
package app.interactor

import app.api.DoneeApi
import app.api.DonorRepository
import app.model.GivingResult
import app.result.Result
import com.galdatia.android.domain.data.Donee

class PostDoneeInvitationInteractor(
    private val donorRepository: DonorRepository,
    private val doneeRepository: DoneeApi,
    private val interactorFacilitator: InteractorFacilitator
) {
    suspend fun post(
        relationship: String,
        donee: Donee,
        adminFirstName: String,
        adminLastName: String
    ): Result<String> =
        interactorFacilitator.facilitate(PostDoneeInvitationInteractor::class.java.simpleName) {
            val doneeId = donee.id.toLong()
            // If no donor token is stored, donorId is null and is passed to invite as null.
            val donorId = donorRepository.getDonorToken()?.toLong()
            // The donee's name is sent as the church field, along with its city and state, so the
            // caller supplies only the relationship and the admin's name.
            val result = doneeRepository.invite(
                doneeId = doneeId,
                donorId = donorId,
                relationship = relationship,
                church = donee.name,
                city = donee.city,
                state = donee.state,
                adminFirstName = adminFirstName,
                adminLastName = adminLastName
            )
            // An error's message becomes a Failure, and a success's payload becomes the returned
            // string.
            return@facilitate when (result) {
                is GivingResult.Error -> Result.Failure(result.message)
                is GivingResult.Success -> Result.Success(result.payload)
            }
        }
}
