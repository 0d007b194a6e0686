package com.galdatia.android.api.dto.flags

import H9.c_2

import androidx.annotation.Keep

/**
 * Null stays distinct from false; DonorFlagsDataDto hides screens on null.
 */
@Keep
data class DonorFlagsDto(
    @c_2("is_announcement_shown")
    val isAnnouncementShown: Boolean? = null,
    @c_2("is_latest_tier_shown")
    val isLatestTierShown: Boolean? = null,
    @c_2("is_introduction_shown")
    val isIntroductionShown: Boolean? = null,
)
