/*
 * Parses a donation count and total and converts them to AnnualDonationSummary.
 */
package com.galdatia.android.api.dto

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.AnnualDonationSummary
import com.google.gson.annotations.SerializedName

@Keep
data class AnnualDonationSummaryDto(
    @SerializedName("count")
    val count: Int? = 0,
    @SerializedName("total")
    val total: Double? = 0.0
) : ConvertibleToDomain<AnnualDonationSummary> {
    /**
     * The JSON carries no year here, so it is fixed at 0; an explicit JSON null still overrides
     * the defaults, hence the fallbacks.
     */
    override fun toDomain() =
        AnnualDonationSummary(year = 0, count = count ?: 0, total = total ?: 0.0)
}
