/*
 * Maps one envelope entry from JSON to a DonationEnvelope. A missing field gives id 0, an empty
 * name or amount 0.0. GiftDetailsDto maps each entry of its envelope list through this.
 */
package com.galdatia.android.api.dto.gift

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.DonationEnvelope
import com.google.gson.annotations.SerializedName

@Keep
data class GiftEnvelopeDto(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("amount") val amount: Double? = null,
) : ConvertibleToDomain<DonationEnvelope> {

    override fun toDomain() = DonationEnvelope(
        id = id ?: 0L,
        name = name.orEmpty(),
        amount = amount ?: .0,
    )
}
