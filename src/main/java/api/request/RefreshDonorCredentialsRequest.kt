/*
 * Gson body pairing the client_id and client_secret with a refresh_token, all three required.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class RefreshDonorCredentialsRequest(
    @SerializedName("client_id")
    private val clientId: String,
    @SerializedName("client_secret")
    private val clientSecret: String,
    @SerializedName("refresh_token")
    private val refreshToken: String
)
