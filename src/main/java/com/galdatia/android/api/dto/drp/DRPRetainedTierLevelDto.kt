/*
 * Holds the Gson-parsed JSON for a retained tier level and converts it to the DRPRetainedTierLevel
 * domain object. Every missing value is replaced with a default, so the domain side receives no
 * nulls.
 */
package com.galdatia.android.api.dto.drp

import android.graphics.Color
import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.drp.DRPRetainedTierLevel
import com.galdatia.android.domain.data.drp.DRPRetainedTierLevelProgressBarTiers
import com.google.gson.annotations.SerializedName
import graphics.ColorConverter

@Keep
data class DRPRetainedTierLevelDto(
    @field:SerializedName("text_background")
    val textBackgroundColor: String? = null,

    @field:SerializedName("text")
    val textColor: String? = null,

    @SerializedName("badge_image_url")
    val badgeImageUrl: String? = null,

    @SerializedName("translations")
    val translations: DRPRetainedTierLevelTranslationsDto? = null,

    @SerializedName("progress_bar_tiers")
    val progressBarTiers: List<DRPRetainedTierLevelProgressBarTiersDto>? = null,
) : ConvertibleToDomain<DRPRetainedTierLevel> {
    /**
     * Absent colors fall back to Color.WHITE and absent strings to empty strings. A null
     * translations object empties title, message and messageBoldPart together.
     */
    override fun toDomain(): DRPRetainedTierLevel {
        return DRPRetainedTierLevel(
            // Parsed colors are forced fully opaque
            textBackgroundColor = textBackgroundColor?.let { ColorConverter.withAlpha(ColorConverter.parse(it), 1.0f) } ?: Color.WHITE,
            textColor = textColor?.let { ColorConverter.withAlpha(ColorConverter.parse(it), 1.0f) } ?: Color.WHITE,
            badgeImageUrl = badgeImageUrl.orEmpty(),
            title = translations?.title.orEmpty(),
            message = translations?.message.orEmpty(),
            messageBoldPart = translations?.messageBoldPart.orEmpty(),
            progressBarTiers = progressBarTiers?.map {
                // Each nested tier is built here with its constructor, with blanks for missing
                // fields. A null progress_bar_tiers list becomes an empty list.
                DRPRetainedTierLevelProgressBarTiers(
                    badgeImageUrl = it.badgeImageUrl.orEmpty(),
                    level = it.level.orEmpty()
                )
            }.orEmpty()
        )
    }
}
