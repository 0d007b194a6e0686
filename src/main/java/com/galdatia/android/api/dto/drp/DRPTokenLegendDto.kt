/*
 * Turns the legend response, whose payload sits under a nullable data key, into a DRPTokenLegend
 * with no nulls, so every missing string becomes empty and a missing tier list becomes an empty
 * list. The earned tier is resolved first, and only its gradient colors reach the domain object.
 */
package com.galdatia.android.api.dto.drp

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.drp.DRPTierInfo
import com.galdatia.android.domain.data.drp.DRPTokenLegend

@Keep
data class DRPTokenLegendDto(
    @SerializedName("data")
    val drpLegendDataDto: DRPTokenLegendDataDto? = null
): ConvertibleToDomain<DRPTokenLegend> {

    /**
     * For example, with no tier object and earned_token_level "Gold", the first tiers entry whose
     * level equals "Gold" supplies the colors. If there is neither, the empty tier supplies them.
     */
    override fun toDomain(): DRPTokenLegend {
        // Falls back to the tier whose level matches the earned tier, then to an empty tier
        val earnedTierInfo = drpLegendDataDto?.earnedTierInfo?.toDomain()
            ?: drpLegendDataDto?.tierInfoList
                ?.firstOrNull { it.level == drpLegendDataDto.earnedTier }
                ?.toDomain()
            ?: DRPTierInfo.empty

        // Each tiers entry is converted in the order received.
        return DRPTokenLegend(
            earnedTierImageUrl = drpLegendDataDto?.earnedTierImageUrl ?: "",
            earnedTier = drpLegendDataDto?.earnedTier ?: "",
            earnedTierTitle = drpLegendDataDto?.earnedTierTitle ?: "",
            earnedTierSubtitle = drpLegendDataDto?.earnedTierSubtitle ?: "",
            legendTitle = drpLegendDataDto?.tierLegendTitle ?: "",
            legendSubtitle = drpLegendDataDto?.tierLegendSubtitle ?: "",
            gradientColors = earnedTierInfo.gradientColors,
            tierInfoList = drpLegendDataDto?.tierInfoList?.map { it.toDomain() }
                ?: emptyList(),
            trueImpactTitle = drpLegendDataDto?.trueImpactTitle ?: "",
            trueImpactSubtitle = drpLegendDataDto?.trueImpactSubtitle ?: ""
        )
    }
}
