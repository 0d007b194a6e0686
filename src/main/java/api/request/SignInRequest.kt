/*
 * Gson body for email-and-password sign-in, sent together with the client_id and client_secret
 * pair.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class SignInRequest(
    @SerializedName("email_address")
    private val emailAddress: String,
    @SerializedName("password")
    private val password: String,
    @SerializedName("client_id")
    private val clientId: String,
    @SerializedName("client_secret")
    private val clientSecret: String
)
