package app.integrity

import com.galdatia.android.domain.data.security.IntegrityToken

/**
 * Play Integrity tokens for the calls that need attestation (security.integrity.PlayIntegrityServiceImpl).
 */
interface PlayIntegrityService {
    /**
     * Null when no token could be had.
     */
    suspend fun requestIntegrityToken(): IntegrityToken?

    fun warmUp()
}
