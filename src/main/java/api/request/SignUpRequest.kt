/*
 * Gson body for account creation with email address, password, name and client credentials; the
 * nested verification object is nullable and goes under the verification key.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class SignUpRequest(
    @SerializedName("email_address")
    private val emailAddress: String,
    @SerializedName("password")
    private val password: String,
    @SerializedName("name")
    private val name: String,
    @SerializedName("client_id")
    private val clientId: String,
    @SerializedName("client_secret")
    private val clientSecret: String,
    @SerializedName("verification")
    private val verification: VerificationRequest?
)
