package com.galdatia.android.api.dto

import android.graphics.Color
import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.api.dto.drp.DRPRetainedTierLevelDto
import com.galdatia.android.api.dto.drp.DRPTierInfoDto
import com.galdatia.android.domain.data.drp.DRPRetainedTierLevel
import com.galdatia.android.domain.data.drp.DRPSummary
import com.galdatia.android.domain.data.drp.DRPTierInfo
import com.google.gson.annotations.SerializedName
import logging.Logger
import giving.status.ProgressStatus

/**
 * The Gson keys differ from the names: "year_tier" fills currentTier, while "current_tier" fills
 * the string currentLevel.
 */
@Keep
data class DRPGivingSummaryDataDto(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("year_tier")
    val currentTier: DRPTierInfoDto? = null,
    @SerializedName("progress_badge_image_url")
    val progressBadgeImageUrl: String? = null,
    @SerializedName("progress")
    val progressPercent: Float? = null,
    @SerializedName("translations")
    val translations: DRPGivingSummaryTranslationsDtp? = null,
    @SerializedName("retained_tier_level")
    val retainedTierLevel: DRPRetainedTierLevelDto? = null,
    @SerializedName("current_tier")
    val currentLevel: String? = null,
) : ConvertibleToDomain<DRPSummary> {


    /**
     * currentLevel and achievedTier both copy "current_tier". tierProgressInfo puts the bold part
     * first and skips nulls: bold "3 more gifts" with normal null gives "3 more gifts", and both
     * null give "".
     */
    override fun toDomain(): DRPSummary {
        // This local shadows the property and only yearTier uses it; the badge, name and color
        // fields read this.currentTier and convert it again for each color.
        val currentTier = this.currentTier?.toDomain() ?: DRPTierInfo.empty
        // Colors that are missing fall back to fixed ARGB values
        return DRPSummary(
            yearTier = currentTier,
            status = ProgressStatus.parse(status),
            currentLevel = this.currentLevel ?: "",
            achievedTier = this.currentLevel ?: "",
            avatarBadgeUrl = this.currentTier?.badgeUrl ?: "",
            achievedTierTitle = this.currentTier?.name ?: "",
            achievedTierSubtitle = translations?.achievedTierSubtitle ?: "",
            achievedTierSubtitleBold = translations?.achievedTierSubtitleBold ?: "",
            learnMore = translations?.learnMore ?: "",
            title = translations?.title ?: "",
            progressTierImageUrl = this.progressBadgeImageUrl ?: "",
            progressPercent = this.progressPercent ?: 0f,
            tierProgressInfo = listOfNotNull(
                translations?.tierProgressInfoBoldPart,
                translations?.tierProgressInfoNormalPart
            ).joinToString(" ").trim(),
            tierProgressInfoBoldPart = translations?.tierProgressInfoBoldPart ?: "",
            retainedTierLevel = retainedTierLevel?.toDomain() ?: DRPRetainedTierLevel.empty,
            progressGradientStart = this.currentTier?.toDomain()?.gradientColors?.progressStart
                ?: -56244,
            progressGradientEnd = this.currentTier?.toDomain()?.gradientColors?.progressEnd
                ?: -56244,
            progressBar = try {
                // If the tier, its colors or progressBar is null, the string becomes "#null",
                // which parseColor rejects, so that case also reaches the catch.
                Color.parseColor("#" + this.currentTier?.colors?.progressBar)
            } catch (e: IllegalArgumentException) {
                // The log keeps only a fixed message, not the exception or the bad value; a
                // constant color is used instead.
                Logger.error("Failed to parse progressBar color")
                -9348353
            },
            frequencyTextColor = this.currentTier?.toDomain()?.gradientColors?.frequencyText
                ?: -56244,
            frequencyBackgroundColor = this.currentTier?.toDomain()?.gradientColors?.frequencyTextBackground
                ?: 352243805,
            homeBackgroundColor = this.currentTier?.toDomain()?.gradientColors?.homeBackground
                ?: -1
        )
    }
}
