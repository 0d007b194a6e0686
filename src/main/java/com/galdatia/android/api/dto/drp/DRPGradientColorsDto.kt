package com.galdatia.android.api.dto.drp

import android.graphics.Color
import androidx.annotation.Keep
import androidx.core.graphics.ColorUtils
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.drp.DRPGradientColors
import com.google.gson.annotations.SerializedName

/**
 * Fallbacks match DRPColorsDto where the fields overlap, e.g. progressBar and background.
 */
@Keep
data class DRPGradientColorsDto(
    @SerializedName("background") val background: String? = null,
    @SerializedName("mirror") val mirror: String? = null,
    @SerializedName("bar_start") val progressStart: String? = null,
    @SerializedName("bar_end") val progressEnd: String? = null,
    @SerializedName("text") val frequencyText: String? = null,
    @SerializedName("text_background") val frequencyTextBackground: String? = null,
    @SerializedName("home_background") val homeBackground: String? = null,
    @SerializedName("progress_bar") val progressBar: String? = null
) : ConvertibleToDomain<DRPGradientColors> {
    override fun toDomain(): DRPGradientColors {
        // A null, empty or malformed field takes the fallback; any other string is parsed as a
        // hex colour without its leading '#' (as in DRPColorsDto) and made fully opaque.
        // 0x14FED05D fits in an Int, so unlike the other hex fallbacks it needs no toInt().
        fun opaqueColorOrNull(hex: String?): Int? =
            hex?.let { runCatching { ColorUtils.setAlphaComponent(Color.parseColor("#$it"), 255) }.getOrNull() }
        return DRPGradientColors(
            background = opaqueColorOrNull(background) ?: Color.WHITE,
            mirror = opaqueColorOrNull(mirror) ?: Color.WHITE,
            progressStart = opaqueColorOrNull(progressStart) ?: 0xFFFF244C.toInt(),
            progressEnd = opaqueColorOrNull(progressEnd) ?: 0xFFFF244C.toInt(),
            progressBar = opaqueColorOrNull(progressBar) ?: 0xFF715AFF.toInt(),
            frequencyText = opaqueColorOrNull(frequencyText) ?: 0xFFFF244C.toInt(),
            frequencyTextBackground = opaqueColorOrNull(frequencyTextBackground) ?: 0x14FED05D,
            homeBackground = opaqueColorOrNull(homeBackground) ?: Color.WHITE
        )
    }
}
