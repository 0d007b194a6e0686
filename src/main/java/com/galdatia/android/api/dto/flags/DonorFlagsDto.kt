package com.galdatia.android.api.dto.flags

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Null stays distinct from false; DonorFlagsDataDto hides screens on null.
 */
@Keep
data class DonorFlagsDto(
    @SerializedName("is_announcement_shown")
    val isAnnouncementShown: Boolean? = null,
    @SerializedName("is_latest_tier_shown")
    val isLatestTierShown: Boolean? = null,
    @SerializedName("is_introduction_shown")
    val isIntroductionShown: Boolean? = null,
)
