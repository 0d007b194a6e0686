/*
 * Requests password-reset emails through the login API, either for an address the caller gives or
 * for the email of the locally stored donor. Both routes end in the private post, which maps an
 * Error to a Failure with its message and a Success to its string payload.
 */
package app.interactor

import app.api.DonorRepository
import app.api.LoginApi
import app.result.Result
import app.model.GivingResult
import com.galdatia.android.model.valueobjects.EmailAddress

class PostSendForgotPasswordLinkInteractor(
    private val interactorFacilitator: InteractorFacilitator,
    private val donorRepository: DonorRepository,
    private val authRepository: LoginApi
) {
    /**
     * This is not wrapped in interactorFacilitator; only sendResetLinkToLoggedInUser adds that.
     */
    private suspend fun post(email: EmailAddress): Result<String> {
        return when (val sendPasswordResetResult = authRepository.sendPasswordResetLink(email.value)) {
            is GivingResult.Error -> {
                Result.Failure(sendPasswordResetResult.message)
            }
            is GivingResult.Success -> {
                Result.Success(sendPasswordResetResult.payload)
            }
        }
    }

    suspend fun sendResetLinkToLoggedInUser(): Result<String> {
        return interactorFacilitator.facilitate(
            PostSendForgotPasswordLinkInteractor::class.java.simpleName
        ) {
            // If there is no stored donor, or the donor's email is null, an IllegalStateException
            // is thrown inside the facilitate block instead of returning a Failure.
            donorRepository.getDonor()?.email?.let { email ->
                post(
                    EmailAddress.createOrThrow(email)
                )
            } ?: throw IllegalStateException("Cannot request password reset email when email is null")
        }
    }

    /**
     * Unlike sendResetLinkToLoggedInUser, this calls the API directly, without interactorFacilitator.
     */
    suspend fun sendResetLink(email: EmailAddress) = post(email)
}
