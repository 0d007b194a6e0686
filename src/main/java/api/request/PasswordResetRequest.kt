/*
 * Gson sends this body's one field as email.
 */
package api.request

import com.google.gson.annotations.SerializedName

/**
 * The address is private, so Gson alone reads it.
 */
data class PasswordResetRequest(
    @SerializedName("email")
    private val email: String
)
