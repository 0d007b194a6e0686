/*
 * Gson-serialized billing address sent with a newly entered card; each property maps to a
 * snake_case JSON key.
 */
package donation.request

import com.google.gson.annotations.SerializedName

data class BillingInfoRequest(
    @SerializedName("zip_code")
    val zipCode: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("city")
    val city: String
)
