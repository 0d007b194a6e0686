/*
 * Converts an overall donation summary plus a map of per-year summaries keyed by year strings into
 * one AnnualDonationsSummary.
 */
package com.galdatia.android.api.dto

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.AnnualDonationSummary
import com.galdatia.android.domain.data.AnnualDonationsSummary
import com.google.gson.annotations.SerializedName

@Keep
data class AnnualDonationsSummaryDto(
    @SerializedName("all")
    val all: AnnualDonationSummaryDto? = null,
    @SerializedName("years")
    val years: Map<String, AnnualDonationSummaryDto>? = null
) : ConvertibleToDomain<AnnualDonationsSummary> {
    override fun toDomain(): AnnualDonationsSummary {
        // An absent overall summary falls back to AnnualDonationSummary.EMPTY.
        val allSummary = all?.toDomain()?: AnnualDonationSummary.EMPTY
        val yearsSummary = years?.map {
            val count = it.value.count?: 0
            val total = it.value.total?: 0.0
            // A key "2023" gives year 2023, while a non-numeric key such as "total" falls back to
            // year 0.
            AnnualDonationSummary(year = it.key.toIntOrNull()?: 0, count = count, total = total)
        } ?: emptyList()
        return AnnualDonationsSummary(all = allSummary, years = yearsSummary)
    }
}
