/*
 * Recurring-donation update body in which every field is nullable, so only the changed parts need
 * to be set; contributions are a list of nested requests, and dates are passed as strings.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class UpdateRecurringDonationRequest(
    @SerializedName("payment_instrument_id")
    val paymentInstrumentId: String? = null,
    @SerializedName("recurrence")
    val recurrence: String? = null,
    @SerializedName("recurrence_start")
    val recurrenceStart: String? = null,
    @SerializedName("contributions")
    val contributions: List<RecurringContributionRequest>? = null,
    @SerializedName("next_donation_at")
    val nextDonationAt: String? = null,
)
