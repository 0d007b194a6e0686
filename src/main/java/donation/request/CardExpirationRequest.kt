/*
 * Card expiry serialized as separate numeric month and year fields.
 */
package donation.request

import com.google.gson.annotations.SerializedName

data class CardExpirationRequest(
    @SerializedName("month")
    val month: Int,
    @SerializedName("year")
    val year: Int
)
