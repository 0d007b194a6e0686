/*
 * Asks the login API to resend an email verification link for the given address, running the
 * request inside interactorFacilitator.facilitate under the class's simple name. An Error becomes
 * a Failure with its message, and a Success passes its string payload through.
 */
package app.interactor

import app.api.LoginApi
import app.result.Result
import app.model.GivingResult
import com.galdatia.android.model.valueobjects.EmailAddress

class PostResendEmailVerificationLinkInteractor(
    private val authRepository: LoginApi,
    private val interactorFacilitator: InteractorFacilitator
) {

    suspend fun resendVerificationEmail(email: EmailAddress): Result<String> {
        return interactorFacilitator.facilitate(
            PostResendEmailVerificationLinkInteractor::class.java.simpleName
        ) {
            // email.value unwraps the value object to the plain string the API takes.
            when (val resendResult = authRepository.verifyEmail(email.value)) {
                is GivingResult.Error -> {
                    Result.Failure(resendResult.message)
                }
                is GivingResult.Success -> {
                    Result.Success(resendResult.payload)
                }
            }
        }
    }
}
