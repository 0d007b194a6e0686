/*
 * Declares sign-in by password, Facebook, Google, client credentials and refresh token, plus email
 * sign-up; all of them suspend and return a GivingResult of DonorAuth. Beside them sit login-type
 * lookup, password reset and email verification. logout and the credential setter and getter are
 * plain calls.
 */
package app.api

import app.model.GivingResult
import com.galdatia.android.domain.data.DonorAuth
import com.galdatia.android.domain.data.LoginTypesList
import com.galdatia.android.domain.data.credential.GivingCredential
import com.galdatia.android.domain.data.security.IntegrityToken

interface LoginApi {
    suspend fun loginWithPassword(emailAddress: String, password: String): GivingResult<DonorAuth>
    /**
     * token is the Play Integrity token; without one the request carries an empty verification.
     */
    suspend fun joinWithEmail(emailAddress: String, password: String, name: String, token: IntegrityToken?): GivingResult<DonorAuth>
    /**
     * Takes only the refresh token string and returns a DonorAuth, like the sign-in calls.
     */
    suspend fun refreshDonorCredentials(refreshToken: String): GivingResult<DonorAuth>

    suspend fun getClientCredential(clientId: String, clientSecret: String): GivingResult<DonorAuth>
    suspend fun getLoginTypes(email: String): GivingResult<LoginTypesList>

    suspend fun signInWithFacebook(emailAddress: String, facebookId: String, facebookToken: String): GivingResult<DonorAuth>

    suspend fun sendPasswordResetLink(emailAddress: String): GivingResult<String>
    suspend fun verifyEmail(token: String): GivingResult<String>

    fun logout()

    suspend fun signInWithGoogle(emailAddress: String, googleToken: String, googleClientId: String): GivingResult<DonorAuth>

    fun setGivingCredential(credential: GivingCredential)
    /**
     * The return type is nullable, so callers must handle having no credential.
     */
    fun getGivingCredential(): GivingCredential?
}
