/*
 * Card details serialized for a new payment instrument, with the expiry nested as its own JSON
 * object under expiration.
 */
package donation.request

import com.google.gson.annotations.SerializedName

data class CardInfoRequest(
    @SerializedName("account_number")
    val accountNumber: String,
    @SerializedName("account_holder_name")
    val accountHolderName: String,
    @SerializedName("expiration")
    val expiration: CardExpirationRequest,
    @SerializedName("cvv")
    val cvv: String
)
