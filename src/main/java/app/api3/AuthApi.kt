/*
 * Declares the Retrofit endpoints for account access: finding which sign-in methods an email has,
 * signing up, signing in by email code, Facebook, Google or client credentials, refreshing a
 * session, verifying an email and resetting a password. Every call suspends and decodes the reply
 * into ApiResponseDto. Calls that yield credentials return a DonorAuthDto, and the others return a
 * MessageDto.
 */
package app.api3

import api.request.ClientCredentialRequest
import api.request.EmailVerifyRequest
import api.request.PasswordResetRequest
import api.request.RefreshDonorCredentialsRequest
import api.request.SignInRequest
import api.request.SignInWithFacebookRequest
import api.request.SignInWithGoogleRequest
import api.request.SignUpRequest

import com.galdatia.android.api.dto.DonorAuthDto
import com.galdatia.android.api.dto.LoginTypesDto
import com.galdatia.android.api.dto.MessageDto
import com.galdatia.android.api.dto.common.ApiResponseDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthApi {

    /**
     * The email is sent as a query parameter that Retrofit URL-encodes, so the caller passes it
     * without escaping.
     */
    @GET("/access/email/login-types")
    suspend fun getLoginTypes(@Query(value = "email") email: String): ApiResponseDto<LoginTypesDto>

    @POST("/access/email/join")
    suspend fun joinWithEmail(@Body requestBody: SignUpRequest): ApiResponseDto<DonorAuthDto>

    /**
     * The refresh request body returns a fresh DonorAuthDto, the same shape that the sign-in calls
     * return.
     */
    @POST("/access/refresh")
    suspend fun refreshSession(@Body param: RefreshDonorCredentialsRequest): ApiResponseDto<DonorAuthDto>

    @POST("/access/email/verify")
    suspend fun verifyEmail(@Body requestBody: EmailVerifyRequest): ApiResponseDto<MessageDto>

    @POST("/access/facebook")
    suspend fun signInWithFacebook(@Body param: SignInWithFacebookRequest): ApiResponseDto<DonorAuthDto>

    @POST("/access/google")
    suspend fun signInWithGoogle(@Body param: SignInWithGoogleRequest): ApiResponseDto<DonorAuthDto>

    @POST("/access/password/reset")
    suspend fun resetPassword(@Body requestBody: PasswordResetRequest): ApiResponseDto<MessageDto>

    @POST("/access/client")
    suspend fun signInAsClient(@Body param: ClientCredentialRequest): ApiResponseDto<DonorAuthDto>

    @POST("/access/email/signin")
    suspend fun signInWithEmailCode(@Body param: SignInRequest): ApiResponseDto<DonorAuthDto>
}
