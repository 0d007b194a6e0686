/*
 * Gson body holding a client_id and client_secret pair, both required.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class ClientCredentialRequest(
    @SerializedName("client_id")
    private val clientId: String,
    @SerializedName("client_secret")
    private val clientSecret: String
)
