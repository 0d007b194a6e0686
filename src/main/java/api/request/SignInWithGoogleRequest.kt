/*
 * Gson body for Google sign-in: the Google token, an optional email address, the Google client id,
 * and the client_id and client_secret pair.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class SignInWithGoogleRequest(
    @SerializedName("google_token")
    private val googleToken: String,
    @SerializedName("email_address")
    private val email: String?,
    @SerializedName("google_client_id")
    private val googleClientId: String,
    @SerializedName("client_id")
    private val clientId: String,
    @SerializedName("client_secret")
    private val clientSecret: String
)
