package app.api

import app.model.GivingResult
import com.galdatia.android.domain.data.DonorAuth
import com.galdatia.android.domain.data.LoginTypesList
import com.galdatia.android.domain.data.credential.GivingCredential
import com.galdatia.android.domain.data.security.IntegrityToken

/**
 * Every login path returns DonorAuth wrapped in GivingResult; the suspend calls need a coroutine.
 */
interface LoginApi {
    suspend fun loginWithEmailCode(email: String, code: String ): GivingResult<DonorAuth>
    /**
     * newDevice is passed as a String, not a Boolean.
     */
    suspend fun loginWithCode(dialCode: String, verificationCode: String, newDevice: String ): GivingResult<DonorAuth>
    suspend fun loginWithSession(accessToken: String): GivingResult<DonorAuth>

    suspend fun loginWithPassword(email: String, password: String, nonce: String): GivingResult<DonorAuth>
    suspend fun getLoginTypes(email: String): GivingResult<LoginTypesList>

    /**
     * Takes the same credentials as loginWithPassword plus an IntegrityToken.
     */
    suspend fun loginWithIntegrity(email: String, password: String, nonce: String, integrityToken: IntegrityToken): GivingResult<DonorAuth>

    suspend fun requestPasswordReset(email: String): GivingResult<String>
    suspend fun requestLoginCode(value: String): GivingResult<String>

    /**
     * logout and the credential accessors don't suspend.
     */
    fun logout()

    suspend fun loginWithProvider(provider: String, token: String): GivingResult<DonorAuth>

    fun setGivingCredential(credential: GivingCredential)
    fun getGivingCredential(): GivingCredential?
}
