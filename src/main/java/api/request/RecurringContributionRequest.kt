/*
 * Gson body for a recurring contribution naming an envelope by id or name, with an amount and a
 * currency that defaults to USD.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class RecurringContributionRequest(
    @SerializedName("envelope_id")
    private val envelopeId: Long? = null,
    @SerializedName("envelope_name")
    private val envelopeName: String? = null,
    @SerializedName("amount")
    private val amount: Double? = null,
    @SerializedName("currency")
    private val currency: String = "USD"
)
