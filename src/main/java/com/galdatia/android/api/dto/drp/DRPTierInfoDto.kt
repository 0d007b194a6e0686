package com.galdatia.android.api.dto.drp

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.drp.DRPGradientColors
import com.galdatia.android.domain.data.drp.DRPTierInfo
import com.google.gson.annotations.SerializedName

@Keep
data class DRPTierInfoDto(
    @SerializedName("level")
    val level: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("badge_image_url")
    val badgeUrl: String? = null,

    @SerializedName("token_image_url")
    val tokenUrl: String? = null,

    @SerializedName("background_image")
    val backgroundImageUrl: String? = null,

    @SerializedName("gradient_color")
    val gradientColors: DRPGradientColorsDto? = null,

    @SerializedName("min_required_donation")
    val donationsRequired: Int? = null,

    @SerializedName("translations")
    val translations: DRPTranslationsDto? = null,

    @SerializedName("colors")
    val colors: DRPColorsDto? = null
) : ConvertibleToDomain<DRPTierInfo> {
    /**
     * Strings default to empty and donationsRequired to 0, so a tier without min_required_donation
     * appears to need no donations. A missing gradient becomes DRPGradientColors.empty.
     */
    override fun toDomain(): DRPTierInfo {
        // Translations feed the newTier fields, which are all empty when it is absent; colors
        // alone stays nullable and passes null through.
        return DRPTierInfo(
            level = level.orEmpty(),
            name = name.orEmpty(),
            badgeUrl = badgeUrl.orEmpty(),
            tokenUrl = tokenUrl.orEmpty(),
            gradientColors = gradientColors?.toDomain() ?: DRPGradientColors.empty,
            backgroundImageUrl = backgroundImageUrl.orEmpty(),
            donationsRequired = donationsRequired ?: 0,

            newTierTitle = translations?.title.orEmpty(),
            newTierSubtitle = translations?.subtitle.orEmpty(),
            newTierBody = translations?.body.orEmpty(),

            colors = colors?.toDomain()
        )
    }
}
