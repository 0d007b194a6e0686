package com.galdatia.android.api.dto.drp

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.drp.DRPRetainedTierLevel
import com.galdatia.android.domain.data.drp.DRPYearProgress

/**
 * Keeps the class and field names through code shrinking, since Gson reads them by reflection.
 */
@Keep
data class DRPYearProgressDto(
    @SerializedName("progress")
    val progress: Float? = 0f,
    @SerializedName("progress_badge_image_url")
    val progressBadgeUrl: String? = null,
    @SerializedName("retained_tier_level")
    val retainedTierLevel: DRPRetainedTierLevelDto? = null,
    @SerializedName("translations")
    val translations: DRPYearProgressTranslationsDto? = null,
) : ConvertibleToDomain<DRPYearProgress> {
    /**
     * Nulls never reach DRPYearProgress: a missing or null progress becomes 0f, absent texts or
     * badge URL become empty strings, and a missing tier becomes DRPRetainedTierLevel.empty.
     */
    override fun toDomain(): DRPYearProgress {
        // Example: a payload holding only progress 0.4 yields progress 0.4, empty texts and badge
        // URL, and DRPRetainedTierLevel.empty.
        return DRPYearProgress(
            progress = progress ?: 0f,
            progressBadgeUrl = progressBadgeUrl ?: "",
            greeting = translations?.greeting ?: "",
            message = translations?.message ?: "",
            messageBoldPart = translations?.messageBoldPart ?: "",
            retainedTierLevel = retainedTierLevel?.toDomain() ?: DRPRetainedTierLevel.empty,
        )
    }
}
