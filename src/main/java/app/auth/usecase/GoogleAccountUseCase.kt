/*
 * Turns the callback-based Google sign-in service into a suspend call that resumes with the
 * GivingResult passed to the callback.
 */
package app.auth.usecase

import app.giving.services.GoogleSignIn
import app.model.GivingResult
import com.galdatia.android.domain.data.auth.GoogleAccount
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class GoogleAccountUseCase(
    private val googleSignInService: GoogleSignIn,
) {
    suspend operator fun invoke(
    ): GivingResult<GoogleAccount> {
      return suspendCancellableCoroutine { cont ->
            googleSignInService.signIn {
                // After the first resume isActive is false, so a cancelled wait or a repeated
                // callback is skipped instead of resuming twice.
                if (cont.isActive) {
                    cont.resume(it)
                }
            }
        }
    }
}
