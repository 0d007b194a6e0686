/*
 * Carries one payment instrument as Gson parses it from JSON and converts it to the domain
 * PaymentInstrument. The card brand string is resolved through CardBrand.fromApiName, and the two
 * timestamp strings are turned into epoch millis with toMillis. Every other field is copied
 * across, and only nulls are replaced.
 */
package com.galdatia.android.api.dto.payment

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import app.format.toMillis

import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.payment.CardBrand
import com.galdatia.android.domain.data.payment.PaymentInstrument

@Keep
data class PaymentInstrumentDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("mono_wallet_id")
    val walletId: Long? = null,
    @SerializedName("preferred")
    val isPreferred: Boolean? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("cardholder_name")
    val cardholderName: String? = null,
    @SerializedName("card_brand")
    val cardBrand: String? = null,
    @SerializedName("masked_account_number")
    val maskedNumber: String? = null,
    @SerializedName("last4")
    val last4: String? = null,
    @SerializedName("expiry_month")
    val expirationMonth: Int? = null,
    @SerializedName("expiry_year")
    val expirationYear: Int? = null,
    @SerializedName("address1")
    val address1: String? = null,
    @SerializedName("address2")
    val address2: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("region")
    val region: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("postal_code")
    val postalCode: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("last_used_at")
    val lastUsedAt: String? = null
): ConvertibleToDomain<PaymentInstrument> {

    /**
     * Present values pass through as given, and only nulls are replaced, so expiry_month 13 stays
     * 13 and a last4 of "4242" is not checked against maskedNumber. toMillis runs only when a
     * timestamp string is present. A null string, or a null result from toMillis, gives 0L.
     */
    override fun toDomain(): PaymentInstrument {
        // Absent fields get fallbacks rather than null: empty strings, wallet id 0L, not
        // preferred, expiry month 1 and year 1900 (a past date), and timestamps 0L. An absent card
        // brand is passed as null, so CardBrand.fromApiName decides how null maps.
        return PaymentInstrument(
            id = this.id ?: "",
            walletId = this.walletId ?: 0L,
            isPreferred = this.isPreferred ?: false,
            type = this.type ?: "",
            cardholderName = this.cardholderName ?: "",
            cardBrand = CardBrand.fromApiName(this.cardBrand),
            maskedNumber = this.maskedNumber ?: "",
            last4 = this.last4 ?: "",
            expirationMonth = this.expirationMonth ?: 1,
            expirationYear = this.expirationYear ?: 1900,
            address1 = this.address1 ?: "",
            address2 = this.address2 ?: "",
            city = this.city ?: "",
            region = this.region ?: "",
            country = this.country ?: "",
            postalCode = this.postalCode ?: "",
            createdAt = this.createdAt?.toMillis() ?: 0L,
            lastUsedAt = this.lastUsedAt?.toMillis() ?: 0L
        )
    }

}
