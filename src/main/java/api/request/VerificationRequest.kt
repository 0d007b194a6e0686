package api.request

import com.google.gson.annotations.SerializedName

/**
 * Integrity token and challenge sent along with a payment instrument update.
 */
data class VerificationRequest(
    @SerializedName("integrity_token")
    val integrityToken: String? = null,
    @SerializedName("challenge")
    val challenge: String? = null,
)
