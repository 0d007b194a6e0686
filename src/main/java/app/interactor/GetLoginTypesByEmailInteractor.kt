/*
 * Looks up which sign-in types an email address has and turns the repository's GivingResult into a
 * Result holding a LoginTypeResult. The repository call runs inside
 * interactorFacilitator.facilitate under the class's simple name, and a success payload is split
 * into a non-empty list of types or the EmptyLoginTypes case.
 */
package app.interactor

import app.api.LoginApi
import app.model.GivingResult
import app.result.Result
import com.galdatia.android.domain.data.LoginTypesList
import com.galdatia.android.domain.data.type.AccountSignInType
import com.galdatia.android.model.valueobjects.EmailAddress

class GetLoginTypesByEmailInteractor(
    private val authRepository: LoginApi,
    private val interactorFacilitator: InteractorFacilitator
) {

  suspend fun fetchLoginTypes(email: EmailAddress): Result<LoginTypeResult> {
    return interactorFacilitator.facilitate(
        GetLoginTypesByEmailInteractor::class.java.simpleName
    ) {
      when (
          val result = authRepository.getLoginTypes(email.value)
      ) {
        is GivingResult.Success -> {
          // The payload must be a LoginTypesList, or the cast throws.
          val loginTypes = (result.payload as LoginTypesList).loginTypes
          if (loginTypes.isNotEmpty()) {
            Result.Success(LoginTypeResult.LoginTypes(loginTypes))
          } else {
            Result.Success(LoginTypeResult.EmptyLoginTypes)
          }
        }
        is GivingResult.Error -> Result.Failure(result.message)
      }
    }
  }

  sealed class LoginTypeResult {
    data class LoginTypes(
        val value: List<AccountSignInType>
    ): LoginTypeResult()
    object EmptyLoginTypes: LoginTypeResult()
  }

}
