/*
 * Gson body for Facebook sign-in: the Facebook id and token, an optional email address, and the
 * client_id and client_secret pair.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class SignInWithFacebookRequest(
    @SerializedName("facebook_id")
    private val facebookId: String,
    @SerializedName("facebook_token")
    private val facebookToken: String,
    @SerializedName("email_address")
    private val email: String?,
    @SerializedName("client_id")
    private val clientId: String,
    @SerializedName("client_secret")
    private val clientSecret: String
)
