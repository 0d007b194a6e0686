package app.repository

import api.mapper.toResult
import api.request.ClientCredentialRequest
import api.request.EmailVerifyRequest
import api.request.PasswordResetRequest
import api.request.RefreshDonorCredentialsRequest
import api.request.SignInRequest
import api.request.SignInWithFacebookRequest
import api.request.SignInWithGoogleRequest
import api.request.SignUpRequest
import api.request.VerificationRequest
import api.wrapper.ApiResponseWrapper
import app.api.GivingStateStore
import app.api.LoginApi
import app.api.PlaceSearchState
import app.api3.AuthApi
import app.backup.BackupService
import app.model.GivingResult
import app.model.isSuccess
import app.model.isUnauthorized
import auth.CredentialProcessor
import com.galdatia.android.domain.data.DonorAuth
import com.galdatia.android.domain.data.LoginTypesList
import com.galdatia.android.domain.data.credential.GivingCredential
import com.galdatia.android.domain.data.security.IntegrityToken

/**
 * Implements LoginApi over AuthApi. Every request carries the configured API password id and
 * secret, and every successful sign-in result is saved through setGivingCredential.
 */
internal class AuthRepositoryImpl(
    private val authApi: AuthApi,
    private val givingApiPasswordId: String,
    private val givingApiPasswordSecret: String,
    private val apiResponseWrapper: ApiResponseWrapper,
    private val preferencesRepository: GivingStateStore,
    private val donorSettingsRepository: PlaceSearchState,
    private val developerToolsManager: CredentialProcessor,
    private val backupService: BackupService,
    private val useDeveloperTools: Boolean
) : LoginApi {

    override suspend fun loginWithPassword(
        emailAddress: String,
        password: String
    ): GivingResult<DonorAuth> {
        return apiResponseWrapper.wrap {
            val givingResult = authApi.signInWithEmailCode(
                SignInRequest(
                    emailAddress = emailAddress,
                    password = password,
                    clientId = givingApiPasswordId,
                    clientSecret = givingApiPasswordSecret
                )
            ).toResult()
            // Only a successful result marks donor settings visible and replaces the stored
            // credential; a failed sign-in leaves the earlier credential in place.
            if (givingResult.isSuccess()) {
                donorSettingsRepository.setVisible(true)
                storeDonorAuth(givingResult.payload)
            }
            givingResult
        }
    }

    override suspend fun joinWithEmail(
        emailAddress: String,
        password: String,
        name: String,
        token: IntegrityToken?,
    ) =
        apiResponseWrapper.wrap {
            // With no integrity token, the verification block is still sent, with an empty request
            // hash and an empty token.
            authApi.joinWithEmail(
                SignUpRequest(
                    emailAddress = emailAddress,
                    password = password,
                    name = name,
                    clientId = givingApiPasswordId,
                    clientSecret = givingApiPasswordSecret,
                    verification = VerificationRequest(
                        challenge = token?.requestHash.orEmpty(),
                        integrityToken = token?.token.orEmpty()
                    )
                )
            )
                .toResult()
                .also { givingResult ->
                    if (givingResult.isSuccess()) {
                        // Unlike the sign-in paths, a successful sign-up stores the credential
                        // without changing donor settings visibility.
                        storeDonorAuth(givingResult.payload)
                    }
                }
        }

    override fun getGivingCredential(): GivingCredential? {
        return preferencesRepository.getStoredCredential()
    }

    override fun setGivingCredential(credential: GivingCredential) {
        // Developer tools may rewrite the credential only when enabled; the rewritten value is the
        // one stored and backed up.
        val processedCredential = if (useDeveloperTools) {
            developerToolsManager.process(credential)
        } else {
            credential
        }
        preferencesRepository.setStoredCredential(processedCredential)
        // Only donor tokens are backed up. Storing any other credential clears the backup, so an
        // earlier donor token is not kept alongside it.
        if (processedCredential.isDonorToken()) {
            backupService.backup(processedCredential)
        } else {
            backupService.clearBackup()
        }
    }

    override suspend fun getLoginTypes(email: String): GivingResult<LoginTypesList> =
        apiResponseWrapper.wrap {
            authApi.getLoginTypes(
                email = email
            )
                .toResult()
        }


    /**
     * All success paths come through here, so developer tools processing and the backup rule
     * always apply to a newly received credential.
     */
    private fun storeDonorAuth(donorAuth: DonorAuth) {
        setGivingCredential(donorAuth.toGivingCredential())
    }


    override suspend fun signInWithFacebook(
        emailAddress: String,
        facebookId: String,
        facebookToken: String
    ) =
        apiResponseWrapper.wrap {
            authApi.signInWithFacebook(
                SignInWithFacebookRequest(
                    facebookId = facebookId,
                    facebookToken = facebookToken,
                    email = emailAddress,
                    clientId = givingApiPasswordId,
                    clientSecret = givingApiPasswordSecret
                )
            )
                .toResult()
                .also { givingResult ->
                    if (givingResult.isSuccess()) {
                        donorSettingsRepository.setVisible(true)
                        storeDonorAuth(givingResult.payload)
                    }
                }
        }

    override suspend fun sendPasswordResetLink(emailAddress: String) =
        apiResponseWrapper.wrap {
            authApi.resetPassword(
                PasswordResetRequest(
                    email = emailAddress
                )
            )
                .toResult()
        }

    override suspend fun verifyEmail(token: String) =
        apiResponseWrapper.wrap {
            authApi.verifyEmail(
                EmailVerifyRequest(
                    verifyToken = token
                )
            )
                .toResult()
        }

    override suspend fun signInWithGoogle(
        emailAddress: String,
        googleToken: String,
        googleClientId: String
    ) =
        apiResponseWrapper.wrap {
            authApi.signInWithGoogle(
                SignInWithGoogleRequest(
                    email = emailAddress,
                    googleToken = googleToken,
                    googleClientId = googleClientId,
                    clientId = givingApiPasswordId,
                    clientSecret = givingApiPasswordSecret
                )
            )
                .toResult()
                .also { givingResult ->
                    if (givingResult.isSuccess()) {
                        donorSettingsRepository.setVisible(true)
                        storeDonorAuth(givingResult.payload)
                    }
                }
        }

    // The passed client id and secret are not used; the configured API password is sent instead.
    override suspend fun getClientCredential(
        clientId: String,
        clientSecret: String
    ) = apiResponseWrapper.wrap {
        authApi.signInAsClient(
            ClientCredentialRequest(
                clientId = givingApiPasswordId,
                clientSecret = givingApiPasswordSecret
            )
        )
            .toResult()
            .also { givingResult ->
                if (givingResult.isSuccess()) {
                    // A client credential goes through the same store; if it is not a donor token,
                    // this also clears any existing donor backup.
                    storeDonorAuth(givingResult.payload)
                }
            }
    }

    override suspend fun refreshDonorCredentials(refreshToken: String): GivingResult<DonorAuth> =
        apiResponseWrapper.wrap {
            authApi.refreshSession(
                RefreshDonorCredentialsRequest(
                    givingApiPasswordId,
                    givingApiPasswordSecret,
                    refreshToken
                )
            )
                .toResult()
                .also { givingResult ->
                    if (givingResult.isSuccess()) {
                        storeDonorAuth(givingResult.payload)
                    } else if (givingResult.isUnauthorized) {
                        // Only an unauthorized refresh logs out; any other failure keeps the
                        // current stored credential and backup untouched.
                        logout()
                    }
                }
        }

    /**
     * Clears both the stored state and the backup, so no copy of the signed-out credential remains
     * in either place.
     */
    override fun logout() {
        preferencesRepository.clearGivingState()
        backupService.clearBackup()
    }

}
