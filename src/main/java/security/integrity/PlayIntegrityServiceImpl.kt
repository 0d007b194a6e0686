package security.integrity

import app.ui2.HashUtils
import com.galdatia.android.domain.data.security.IntegrityToken
import gd.a_2
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import security.PlayIntegrityService

class PlayIntegrityServiceImpl(
    private val integrityClient: PlayIntegrityClient,
) : PlayIntegrityService {

    /**
     * Fetches newly generated token and hash from the [IntegrityTokenProvider].
     */
    override suspend fun getNewToken(): IntegrityToken? =
        coroutineScope {
            // Turns the callback request into a suspend call. Every path resumes with a token or
            // null, and failures never throw.
            suspendCancellableCoroutine { continuation ->
                val cs = N7.b_2()
                continuation.invokeOnCancellation {
                    cs.a()
                }
                integrityClient.tokenProvider?.let { tokenProvider ->
                    val newNonce = UUID.randomUUID().toString()
                    val base64EncodedNonce =
                        HashUtils.sha256Hex(newNonce)
                    a_2.a.a("will request new token with hash: $base64EncodedNonce")
                    tokenProvider.a(
                        h8.c_2.d_2
                            .b()
                            .b(base64EncodedNonce)
                            .a(),
                    ).h {
                        // The isActive checks stop a callback that arrives after cancellation from
                        // resuming the continuation.
                        if (continuation.isActive) {
                            a_2.a.a("token received successfully")
                            continuation.resume(
                                IntegrityToken(
                                    integrityToken = it.a(),
                                    integrityNonce = base64EncodedNonce,
                                ),
                            )
                        }
                    }.e {
                        if (continuation.isActive) {
                            a_2.a.b("error getting a token", it)
                            continuation.resume(null)
                        }
                    }
                } ?: run {
                    a_2.a.b("token provider not ready. Skipping request")
                    continuation.resume(null)
                }
            }
        }

    /**
     * Initializes the integrity client if it is not ready yet.
     */
    override fun warmUp() {
        // Does nothing if the provider is already ready. Otherwise it starts a new request.
        integrityClient.initIntegrityClient()
    }
}
