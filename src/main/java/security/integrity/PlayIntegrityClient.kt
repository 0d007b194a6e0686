package security.integrity

import android.content.Context
import gd.a_2

class PlayIntegrityClient(
    context: Context,
    private val cloudProjectNumber: Long,
) {

    private val integrityManager: h8.c_2
    var tokenProviderReady = false
    var tokenProvider: h8.c_2.c_3? = null
        private set

    init {
        a_2.a.a("init integrity client")
        integrityManager = h8.a_2.a(context)
        initIntegrityClient()
    }

    /**
     * Initial request of the verification token. After this call
     * client's provider is ready to be used for requesting new tokens.
     */
    fun initIntegrityClient() {
        a_2.a.a("integrity client - init needed? ${!tokenProviderReady}")
        // Skips the request once a provider has arrived. onIntegrityError resets the flag, so a
        // later call retries.
        if (!tokenProviderReady) {
            integrityManager
                .a(
                    h8.c_2.a_2
                        .b()
                        .b(cloudProjectNumber)
                        .a(),
                ).h {
                    // Set only in the success callback, so tokenProvider stays null until the
                    // asynchronous request completes.
                    tokenProviderReady = true
                    tokenProvider = it
                }.e(::onIntegrityError)
        }
    }

    private fun onIntegrityError(exception: Exception) {
        a_2.a.o("error detected: ${exception}", exception)
        // Both are cleared together, so the ready flag never stays set without a provider.
        tokenProviderReady = false
        tokenProvider = null
    }
}
