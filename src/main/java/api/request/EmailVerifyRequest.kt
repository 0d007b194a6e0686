/*
 * Gson sends this body's one field as verify_token.
 */
package api.request

import com.google.gson.annotations.SerializedName

/**
 * The token is private, so Gson alone reads it.
 */
data class EmailVerifyRequest(
    @SerializedName("verify_token")
    private val verifyToken: String
)
