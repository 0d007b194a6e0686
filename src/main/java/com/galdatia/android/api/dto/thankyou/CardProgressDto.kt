package com.galdatia.android.api.dto.thankyou

import android.graphics.Color
import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.api.dto.drp.DRPRetainedTierLevelProgressBarTiersDto
import com.galdatia.android.api.dto.home.PrimaryButtonDetailsDto
import com.galdatia.android.api.dto.home.SecondaryButtonDetailsDto
import com.galdatia.android.domain.data.thankyou.CardProgress
import com.galdatia.android.domain.data.thankyou.ContentButtonDetails
import com.galdatia.android.domain.data.thankyou.PrimaryButtonDetails
import com.galdatia.android.domain.data.thankyou.SecondaryButtonDetails
import com.google.gson.annotations.SerializedName

@Keep
data class CardProgressDto(
    @SerializedName("heading") val heading: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("ordinal_range") val ordinalRange: List<Int>?,
    @SerializedName("background_url") val backgroundUrl: String?,
    @SerializedName("background_start") val backgroundStart: String?,
    @SerializedName("background_end") val backgroundEnd: String?,
    @SerializedName("show_dismiss_button") val showDismissButton: Boolean?,
    @SerializedName("sub_description") val subDescription: String?,
    @SerializedName("progress") val progress: String?,
    @SerializedName("modal_id") val modalId: String?,
    @SerializedName("current_tier") val currentTier: String?,
    @SerializedName("primary_button_details") val primaryButtonDetails: PrimaryButtonDetailsDto?,
    @SerializedName("secondary_button_details") val secondaryButtonDetails: SecondaryButtonDetailsDto?,
    @SerializedName("content_button_details") val contentButtonDetails: ContentButtonDetailsDto?,
    @SerializedName("current_badge_image_url") val currentBadgeImageUrl: String?,
    @SerializedName("next_badge_image_url") val nextBadgeImageUrl: String?,
    @SerializedName("progress_bar_tiers") val progressBarTiers: List<DRPRetainedTierLevelProgressBarTiersDto>? = null,
) : ConvertibleToDomain<CardProgress> {

    override fun toDomain(): CardProgress {
        // Missing or malformed colors fall back to 0
        val background_start = try {
            Color.parseColor("#${backgroundStart}")
        } catch (e: Exception) {
            // 0 is the color int with every ARGB channel zero, so the gradient end is fully
            // transparent.
            0
        }
        val background_end = try {
            Color.parseColor("#${backgroundEnd}")
        } catch (e: Exception) {
            0
        }
        // The right side still reads the property, since the local of the same name does not exist
        // yet; a null progress stays null instead of getting a default.
        val progress = progress?.toFloat()
        val primary = primaryButtonDetails?.toDomain()
        val secondary = secondaryButtonDetails?.toDomain()
        val content = contentButtonDetails?.toDomain()
        // Tiers keep their order, and a missing list stays null rather than becoming empty.
        val progressTiers = progressBarTiers?.map { it.toDomain() }
        // The arguments are positional, so their order must match the factory's parameters; the
        // two parsed color ints take the place of the raw color strings.
        return CardProgress.CardProgressFactory.create(
            heading,
            title,
            message,
            ordinalRange,
            backgroundUrl,
            background_start,
            background_end,
            showDismissButton,
            subDescription,
            progress,
            modalId,
            currentTier,
            primary,
            secondary,
            content,
            currentBadgeImageUrl,
            nextBadgeImageUrl,
            progressTiers
        )
    }

}
