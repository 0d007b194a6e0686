package com.galdatia.android.api.dto.drp

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class DRPTokenLegendDataDto(
    /**
     * Represents DRP tier that earned token
     */
    @SerializedName("tier")
    val earnedTierInfo: DRPTierInfoDto? = null,

    /**
     * URL of the earned token image
     */
    @SerializedName("earned_token_image_url")
    val earnedTierImageUrl: String? = null,

    /**
     * Name of the earned token level
     */
    @SerializedName("earned_token_level")
    val earnedTier: String? = null,

    /**
     * Subtitle of the earned token level section
     */
    @SerializedName("earned_token_subtitle")
    val earnedTierSubtitle: String? = null,

    /**
     * Title of the earned token level section
     */
    @SerializedName("earned_token_title")
    val earnedTierTitle: String? = null,

    /**
     * List of the token levels
     */
    @SerializedName("tiers")
    val tierInfoList: List<DRPTierInfoDto>? = null,

    /**
     * Subtitle of the token legend
     */
    @SerializedName("token_legend_subtitle")
    val tierLegendSubtitle: String? = null,

    /**
     * Title of the token legend
     */
    @SerializedName("token_legend_title")
    val tierLegendTitle: String? = null,
    /**
     * Title of the true Impact section
     */
    @SerializedName("true_impact_title")
    val trueImpactTitle: String? = null,
    /**
     * Subtitle of the true Impact section
     */
    @SerializedName("true_impact_subtitle")
    val trueImpactSubtitle: String? = null
)
