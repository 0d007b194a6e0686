/*
 * Wraps per-year history DTOs and converts them all to one domain AnnualDonationHistoryList.
 */
package com.galdatia.android.api.dto

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.AnnualDonationHistoryList
import com.google.gson.annotations.SerializedName

@Keep
data class AnnualDonationsHistoryListDto(
    @SerializedName("years")
    val years: List<AnnualDonationHistoryDto>? = null
) : ConvertibleToDomain<AnnualDonationHistoryList> {
    /**
     * A null years list yields an empty domain list rather than null.
     */
    override fun toDomain() =
        AnnualDonationHistoryList(years = (years?.map { it.toDomain() } ?: emptyList()))
}
