package com.galdatia.android.api.dto

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.api.dto.gift.GiftDto
import com.galdatia.android.domain.data.AnnualDonationHistory
import com.google.gson.annotations.SerializedName

@Keep
data class AnnualDonationHistoryDto(
    @SerializedName("year")
    val year: Int? = null,
    @SerializedName("gifts")
    val gifts: List<GiftDto>? = null
) : ConvertibleToDomain<AnnualDonationHistory> {
    override fun toDomain(): AnnualDonationHistory {
        val gift = gifts?.map { it.toDomain() } ?: emptyList()
        // A missing year becomes 0 and missing gifts an empty list, so the domain object never
        // receives null.
        return AnnualDonationHistory(year ?: 0, gift)
    }
}
