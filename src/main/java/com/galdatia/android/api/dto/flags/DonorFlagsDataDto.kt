package com.galdatia.android.api.dto.flags

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.DonorFlags

@Keep
data class DonorFlagsDataDto(
    @SerializedName("data")
    val donorFlagsDto: DonorFlagsDto? = null
) : ConvertibleToDomain<DonorFlags> {
    // A screen is visible only when the server explicitly reports it as not shown yet.
    override fun toDomain(): DonorFlags {
        // A missing data object or a null flag gives false here, so that screen stays hidden, just
        // as when the flag is true.
        return DonorFlags(
            shouldShowAnnouncement = donorFlagsDto?.isAnnouncementShown == false,
            shouldShowLatestTier = donorFlagsDto?.isLatestTierShown == false,
            shouldShowIntroduction = donorFlagsDto?.isIntroductionShown == false
        )
    }
}
