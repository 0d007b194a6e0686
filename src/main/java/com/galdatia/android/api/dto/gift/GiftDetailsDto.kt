/*
 * Builds one DonationDetails from a gift-details response that holds a gift, its donee, envelopes
 * and memos. Each absent part becomes an empty string, an empty list or Donation.empty.
 */
package com.galdatia.android.api.dto.gift

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.Donation
import com.galdatia.android.domain.data.DonationDetails
import com.galdatia.android.domain.data.payment.CardBrand
import com.google.gson.annotations.SerializedName

@Keep
data class GiftDetailsDto(
    @SerializedName("gift") val gift: GiftDto? = null,
    @SerializedName("donee") val donee: GiftDoneeDto? = null,
    @SerializedName("envelopes") val envelopes: List<GiftEnvelopeDto>? = null,
    @SerializedName("memos") val memos: List<GiftMemoDto>? = null,
) : ConvertibleToDomain<DonationDetails> {

    /**
     * Donee id and name from the donee object replace those inside the gift, so the nested
     * donation and the top-level fields show the same donee. Card brand and masked number are read
     * straight from the gift.
     */
    override fun toDomain() = DonationDetails(
        donation = gift?.toDomain()?.copy(
            doneeId = donee?.id.orEmpty(),
            doneeName = donee?.name.orEmpty(),
        ) ?: Donation.empty,
        doneeId = donee?.id.orEmpty(),
        doneeName = donee?.name.orEmpty(),
        doneeAddress = donee?.address.orEmpty(),
        envelopes = envelopes?.map { it.toDomain() }.orEmpty(),
        memos = memos?.map { it.toDomain() }.orEmpty(),
        cardBrand = CardBrand.fromApiName(gift?.accountType),
        maskedAccountNumber = gift?.maskedPan.orEmpty(),
    )
}
