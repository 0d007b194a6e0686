/*
 * One amount directed at one cause, serialized with a snake_case cause key.
 */
package donation.request

import com.google.gson.annotations.SerializedName

data class ContributionRequest(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("cause_id")
    val causeId: Long
)
