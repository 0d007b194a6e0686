package com.galdatia.android.api.dto.home

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.api.dto.drp.DRPTierInfoDto
import com.galdatia.android.api.dto.drp.DRPYearProgressDto
import com.galdatia.android.domain.data.drp.DRPTierInfo
import com.galdatia.android.domain.data.drp.DRPYearProgress
import com.galdatia.android.domain.data.drp.HomeDRP

@Keep
data class HomeDRPDto(
    @SerializedName("is_in_program")
    val isInProgram: Boolean? = null,
    @SerializedName("is_latest_tier_shown")
    val isLatestTierShown: Boolean? = null,
    @SerializedName("is_announcement_shown")
    val isAnnouncementShown: Boolean? = null,
    @SerializedName("tier")
    val drpTierInfo: DRPTierInfoDto? = null,
    @SerializedName("year_progress")
    val yearProgress: DRPYearProgressDto? = null,
    @SerializedName("badge_image_url")
    val badgeImageUrl: String? = null,
    @SerializedName("token_image_url")
    val tokenImageUrl: String? = null
) : ConvertibleToDomain<HomeDRP> {
    /**
     * A missing isInProgram counts as true. The two inversions treat null differently: a null
     * isLatestTierShown leaves shouldShowNewToken null, while a null isAnnouncementShown makes
     * shouldShowAnnouncement false, because only an explicit false passes the equality check. Tier
     * info and year progress fall back to their empty domain values, and the image URLs fall back
     * to empty strings.
     */
    override fun toDomain(): HomeDRP {
        // The "shown" flags are inverted into "shouldShow" flags: a flag that is false maps to true.
        return HomeDRP(
            isInProgram = isInProgram ?: true,
            shouldShowNewToken = isLatestTierShown?.not(),
            shouldShowAnnouncement = isAnnouncementShown == false,
            drpTierInfo = drpTierInfo?.toDomain() ?: DRPTierInfo.empty,
            yearProgress = yearProgress?.toDomain() ?: DRPYearProgress.getEmpty(),
            badgeImageUrl = badgeImageUrl ?: "",
            tokenImageUrl = tokenImageUrl ?: ""
        )
    }
}
