/*
 * Wraps the Play Integrity standard API so that a token provider is prepared once and then reused.
 * Construction creates the manager and immediately starts an asynchronous prepare request. On
 * success, tokenProvider and tokenProviderReady are set; on failure, both are reset. Callers read
 * tokenProvider, which stays null until a prepare succeeds, and can call initIntegrityClient again
 * to retry.
 */
package security.integrity

import android.content.Context
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.StandardIntegrityManager
import timber.log.Timber

class PlayIntegrityClient(
    context: Context,
    private val cloudProjectNumber: Long,
) {

    private val integrityManager: StandardIntegrityManager
    var tokenProviderReady = false
    var tokenProvider: StandardIntegrityManager.StandardIntegrityTokenProvider? = null
        private set

    init {
        Timber.d("init integrity client")
        integrityManager = IntegrityManagerFactory.createStandard(context)
        initIntegrityClient()
    }

    /**
     * Initial request of the verification token. After this call
     * client's provider is ready to be used for requesting new tokens.
     */
    fun initIntegrityClient() {
        Timber.d("integrity client - init needed? ${!tokenProviderReady}")
        // The flag becomes true only inside the success listener. Calls made while a prepare
        // request is still pending therefore each start another request.
        if (!tokenProviderReady) {
            integrityManager
                .prepareIntegrityToken(
                    StandardIntegrityManager.PrepareIntegrityTokenRequest
                        .builder()
                        .setCloudProjectNumber(cloudProjectNumber)
                        .build(),
                ).addOnSuccessListener {
                    tokenProviderReady = true
                    tokenProvider = it
                }.addOnFailureListener(::onIntegrityError)
        }
    }

    private fun onIntegrityError(exception: Exception) {
        Timber.w("error detected: ${exception}", exception)
        // Clearing both fields lets the next initIntegrityClient call prepare again. Until then,
        // token requests see no provider.
        tokenProviderReady = false
        tokenProvider = null
    }
}
