/*
 * Supplies an API access token, preferring a stored donor session and falling back to an app-level
 * client credential. fetchToken holds a mutex kept in the companion object, so concurrent calls
 * from any instance run the donor check, refresh and client-credential fetch one at a time. The
 * donor path returns Disconnected when there is no usable donor token, or when an expired donor
 * token has no refresh token, and only that state leads to the client-credential path. A failed
 * refresh yields Expired and does not fall back.
 */
package app.giving.access

import app.api.LoginApi
import app.model.GivingResult
import app.model.isSuccess
import auth.TokenProvider
import auth.TokenProvider.TokenState
import com.galdatia.android.domain.data.DonorAuth
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class GivingApiAccessManagerImpl(
    private val givingApiClientId: String,
    private val givingApiClientSecret: String,
    private val authRepository: LoginApi
) : TokenProvider {

    // Falls back to client credentials when no donor session is available
    override suspend fun fetchToken(): TokenState =
        mutex.withLock {
            when (val donorAccess = getDonorAccess()) {
                is TokenProvider.TokenState.Disconnected -> getClientCredential()
                else -> donorAccess
            }
        }

    private suspend fun getClientCredential(): TokenState {
        // isDonorToken is not checked here, so any stored credential that has not expired is
        // reused as is.
        val givingCredential = authRepository.getGivingCredential()
        // If client credentials are already present and not expired return them
        return if (givingCredential != null && !givingCredential.hasTokenExpired()) {
            TokenProvider.TokenState.Token(givingCredential.accessToken)
        } else {
            // A failed fetch maps to Expired, the same state a failed donor refresh produces.
            when (
                val result = authRepository.getClientCredential(
                    clientId = givingApiClientId,
                    clientSecret = givingApiClientSecret
                )
            ) {
                is GivingResult.Error -> TokenProvider.TokenState.Expired
                is GivingResult.Success -> TokenProvider.TokenState.Token(result.payload.accessToken)
            }
        }
    }

    private suspend fun getDonorAccess(): TokenProvider.TokenState {
        val donorCredential = authRepository.getGivingCredential()

        return if (
            donorCredential != null && donorCredential.isDonorToken()
            && !donorCredential.hasTokenExpired()
        ) {
            // If donor credentials are already present and not expired return them
            TokenProvider.TokenState.Token(donorCredential.accessToken)
        } else {
            when {
                // Reached only for an expired donor token, since the unexpired case returned
                // above; missing or non-donor credentials take the else branch.
                donorCredential != null && donorCredential.isDonorToken()
                        && donorCredential.hasTokenExpired() -> {
                    // If donor credentials are already present but expired, refresh them
                    val refreshToken = donorCredential.refreshToken
                    // Without a refresh token the session cannot be renewed, so Disconnected sends
                    // fetchToken on to client credentials.
                    if (refreshToken == null) {
                        TokenProvider.TokenState.Disconnected
                    } else {
                        val refreshResult = authRepository.refreshDonorCredentials(refreshToken)
                        // The explicit cast reads the payload and relies on isSuccess being true
                        // only for GivingResult.Success.
                        if (refreshResult.isSuccess) {
                            TokenProvider.TokenState.Token(
                                (refreshResult as GivingResult.Success<DonorAuth>).payload.accessToken
                            )
                        } else {
                            TokenProvider.TokenState.Expired
                        }
                    }
                }
                else -> TokenProvider.TokenState.Disconnected
            }
        }
    }

    companion object {
        /**
         * Created lazily on the first fetchToken call.
         */
        private val mutex by lazy { Mutex() }
    }
}
