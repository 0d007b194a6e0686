package com.galdatia.android.api.dto

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.api.dto.drp.DRPTierInfoDto
import com.galdatia.android.domain.data.DonorTrueImpactData

/**
 * JSON keys and Kotlin names differ: "earned_token_title" fills earnedTierTitle and
 * "token_legend_*" fills tierLegend*. Renaming a property therefore must keep its SerializedName,
 * or that field silently reads as null.
 */
@Keep
data class DonorTrueImpactDataDto(
    @SerializedName("tier")
    val drpTierInfo: DRPTierInfoDto? = null,
    @SerializedName("tiers")
    val tierInfoList: List<DRPTierInfoDto>? = null,
    @SerializedName("heading")
    val heading: String? = null,
    @SerializedName("earned_token_level")
    val earnedTokenLevel: String? = null,
    @SerializedName("earned_token_image_url")
    val earnedTokenImageUrl: String? = null,
    @SerializedName("earned_token_title")
    val earnedTierTitle: String? = null,
    @SerializedName("earned_token_subtitle")
    val earnedTierSubtitle: String? = null,
    @SerializedName("earned_token_subtitle_bold")
    val earnedTierSubtitleBold: List<String>? = null,
    @SerializedName("token_legend_title")
    val tierLegendTitle: String? = null,
    @SerializedName("token_legend_subtitle")
    val tierLegendSubtitle: String? = null,
    @SerializedName("true_impact_title")
    val trueImpactTitle: String? = null,
    @SerializedName("true_impact_subtitle")
    val trueImpactSubtitle: String? = null
) : ConvertibleToDomain<DonorTrueImpactData> {
    /**
     * A null tierInfoList stays null rather than becoming empty, while an empty list maps to an
     * empty list. Callers can therefore tell a missing key from no tiers.
     */
    override fun toDomain(): DonorTrueImpactData {
        // The first three DonorTrueImpactData parameters are filled positionally with empty
        // strings and receive no payload data, so they are always "" from this mapping.
        return DonorTrueImpactData(
            "",
            "",
            "",
            drpTierInfo = drpTierInfo?.toDomain(),
            tierInfoList = tierInfoList?.map { it.toDomain() },
            heading = heading,
            earnedTokenLevel = earnedTokenLevel,
            earnedTokenImageUrl = earnedTokenImageUrl,
            earnedTierTitle = earnedTierTitle,
            earnedTierSubtitle = earnedTierSubtitle,
            earnedTierSubtitleBold = earnedTierSubtitleBold,
            tierLegendTitle = tierLegendTitle,
            tierLegendSubtitle = tierLegendSubtitle,
            trueImpactTitle = trueImpactTitle,
            trueImpactSubtitle = trueImpactSubtitle
        )
    }
}
