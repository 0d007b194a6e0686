package com.galdatia.android.api.dto

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.drp.DRPSummary
import com.google.gson.annotations.SerializedName

@Keep
data class DRPGivingSummaryDto(
    @SerializedName("data")
    val drpGivingSummaryDataDto: DRPGivingSummaryDataDto? = null,
    @SerializedName("message")
    val message: String? = null,
) : ConvertibleToDomain<DRPSummary> {

    /**
     * The message field is not used; a response without "data" maps to DRPSummary.empty
     * instead of failing.
     */
    override fun toDomain(): DRPSummary {
        return drpGivingSummaryDataDto?.toDomain() ?: DRPSummary.empty
    }
}
