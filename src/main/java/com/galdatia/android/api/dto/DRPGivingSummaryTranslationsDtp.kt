package com.galdatia.android.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * "more_gifts" is the bold part of the progress text and "gifts_level" the normal part.
 */
@Keep
data class DRPGivingSummaryTranslationsDtp (

    @SerializedName("gifts_level")
    val tierProgressInfoNormalPart: String? = null,
    @SerializedName("learn_more")
    val learnMore: String? = null,
    @SerializedName("more_gifts")
    val tierProgressInfoBoldPart: String? = null,
    @SerializedName("subtitle")
    val achievedTierSubtitle: String? = null,
    @SerializedName("subtitle_bold")
    val achievedTierSubtitleBold: String? = null,
    @SerializedName("title")
    val title: String? = null
)
