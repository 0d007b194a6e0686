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
        return DRPGradientColors(
            background = background?.let { runCatching { ColorUtils.setAlphaComponent(Color.parseColor("#$it"), 255) }.getOrNull() } ?: Color.WHITE,
            mirror = mirror?.let { runCatching { ColorUtils.setAlphaComponent(Color.parseColor("#$it"), 255) }.getOrNull() } ?: Color.WHITE,
            progressStart = progressStart?.let { runCatching { ColorUtils.setAlphaComponent(Color.parseColor("#$it"), 255) }.getOrNull() } ?: 0xFFFF244C.toInt(),
            progressEnd = progressEnd?.let { runCatching { ColorUtils.setAlphaComponent(Color.parseColor("#$it"), 255) }.getOrNull() } ?: 0xFFFF244C.toInt(),
            progressBar = progressBar?.let { runCatching { ColorUtils.setAlphaComponent(Color.parseColor("#$it"), 255) }.getOrNull() } ?: 0xFF715AFF.toInt(),
            frequencyText = frequencyText?.let { runCatching { ColorUtils.setAlphaComponent(Color.parseColor("#$it"), 255) }.getOrNull() } ?: 0xFFFF244C.toInt(),
            frequencyTextBackground = frequencyTextBackground?.let { runCatching { ColorUtils.setAlphaComponent(Color.parseColor("#$it"), 255) }.getOrNull() } ?: 0x14FED05D,
            homeBackground = homeBackground?.let { runCatching { ColorUtils.setAlphaComponent(Color.parseColor("#$it"), 255) }.getOrNull() } ?: Color.WHITE
        )
    }
}
