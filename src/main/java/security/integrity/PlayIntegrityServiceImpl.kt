/*
 * Turns one integrity token request into a suspend call by resuming a cancellable continuation
 * from the provider's Task callbacks. Each call binds a fresh request hash: a random UUID is
 * passed through sha256Hex. That same string is sent with the request and returned beside the
 * token, so the receiver can match the two. Every failure path resumes with null instead of
 * throwing. warmUp only asks the client to retry preparation.
 */
package security.integrity

import app.ui2.sha256Hex
import com.galdatia.android.domain.data.security.IntegrityToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.play.core.integrity.StandardIntegrityManager
import timber.log.Timber
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import app.integrity.PlayIntegrityService

class PlayIntegrityServiceImpl(
    private val integrityClient: PlayIntegrityClient,
) : PlayIntegrityService {

    /**
     * Fetches newly generated token and hash from the [IntegrityTokenProvider].
     */
    override suspend fun requestIntegrityToken(): IntegrityToken? =
        coroutineScope {
            suspendCancellableCoroutine { continuation ->
                val cs = CancellationTokenSource()
                continuation.invokeOnCancellation {
                    cs.cancel()
                }
                // Reads the provider at call time. If preparation has not finished or has failed,
                // this is null and the request is skipped.
                integrityClient.tokenProvider?.let { tokenProvider ->
                    val newNonce = UUID.randomUUID().toString()
                    val base64EncodedNonce =
                        newNonce.sha256Hex()
                    Timber.d("will request new token with hash: $base64EncodedNonce")
                    tokenProvider.request(
                        StandardIntegrityManager.StandardIntegrityTokenRequest
                            .builder()
                            .setRequestHash(base64EncodedNonce)
                            .build(),
                    ).addOnSuccessListener {
                        // The isActive check means a callback arriving after the caller was
                        // cancelled does nothing.
                        if (continuation.isActive) {
                            Timber.d("token received successfully")
                            continuation.resume(
                                IntegrityToken(
                                    token = it.token(),
                                    requestHash = base64EncodedNonce,
                                ),
                            )
                        }
                    }.addOnFailureListener {
                        // A failed token request is logged and turned into a null result. The
                        // caller cannot tell it apart from the provider-not-ready case.
                        if (continuation.isActive) {
                            Timber.e("error getting a token", it)
                            continuation.resume(null)
                        }
                    }
                } ?: run {
                    // No prepare request is started here, so the result stays null until warmUp or
                    // a later initIntegrityClient call succeeds.
                    Timber.e("token provider not ready. Skipping request")
                    continuation.resume(null)
                }
            }
        }

    /**
     * Initializes the integrity client if it is not ready yet.
     */
    override fun warmUp() {
        // Does nothing once a provider is held. Otherwise it starts a prepare request and returns
        // at once, without waiting for the provider.
        integrityClient.initIntegrityClient()
    }
}
