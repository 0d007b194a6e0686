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
     * The bold part comes before the normal part in tierProgressInfo, joined by one space; a
     * missing part is dropped, and both missing give an empty string.
     */
    override fun toDomain(): DRPSummary {
        // The default tier fills only currentTier; the logo, name and color fields read the raw
        // DTO and fall back on their own.
        val currentTier = this.currentTier?.toDomain() ?: DRPTierInfo.default()
        // Colors that are missing fall back to fixed ARGB values
        return DRPSummary(
            currentTier = currentTier,
            status = ProgressStatus.fromStatus(status),
            currentLevel = this.currentLevel ?: "",
            currentLevelToDisplay = this.currentLevel ?: "",
            currentTierLogoUrl = this.currentTier?.badgeUrl ?: "",
            currentTierName = this.currentTier?.name ?: "",
            achievedTierSubtitle = translations?.achievedTierSubtitle ?: "",
            achievedTierSubtitleBold = translations?.achievedTierSubtitleBold ?: "",
            learnMore = translations?.learnMore ?: "",
            title = translations?.title ?: "",
            achieved_tier_image_url = this.progressBadgeImageUrl ?: "",
            progressPercent = this.progressPercent ?: 0f,
            tierProgressInfo = listOfNotNull(
                translations?.tierProgressInfoBoldPart,
                translations?.tierProgressInfoNormalPart
            ).joinToString(" ").trim(),
            bolderText = translations?.tierProgressInfoBoldPart ?: "",
            drpRetainedTierLevel = retainedTierLevel?.toDomain() ?: DRPRetainedTierLevel.default(),
            gradientProgressBarStartColor = this.currentTier?.toDomain()?.gradientColors?.progressStart
                ?: -56244,
            gradientProgressBarEndColor = this.currentTier?.toDomain()?.gradientColors?.progressEnd
                ?: -56244,
            progressStartColor = try {
                // A missing progressBar builds "#null", whose hex parse throws
                // NumberFormatException and so reaches the fallback below.
                Color.parseColor("#" + this.currentTier?.toDomain()?.colors?.progressBar)
            } catch (e: NumberFormatException) {
                // Logs without the raw value, then uses a fixed fallback color.
                Logger.error("Failed to parse progressBar color")
                -9348353
            },
            gradientFrequencyTextColor = this.currentTier?.toDomain()?.gradientColors?.frequencyText
                ?: -56244,
            gradientFrequencyBackgroundColor = this.currentTier?.toDomain()?.gradientColors?.frequencyTextBackground
                ?: 352243805,
            gradientBackgroundColor = this.currentTier?.toDomain()?.gradientColors?.homeBackground
                ?: -1
        )
    }
}
