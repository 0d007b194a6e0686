/*
 * Turns a Gson-deserialized set of colour strings into a DRPColors domain object. Each field is a
 * hex colour without its leading '#', parsed with Color.parseColor. Any field that fails to parse
 * is logged through Timber and replaced by a fixed fallback colour.
 */
package com.galdatia.android.api.dto.drp

import android.graphics.Color
import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.drp.DRPColors
import com.google.gson.annotations.SerializedName
import timber.log.Timber

@Keep
data class DRPColorsDto(
    @SerializedName("heart") val heart: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("border") val border: String? = null,
    @SerializedName("progress_bar") val progressBar: String? = null,
    @SerializedName("background_gradient") val backgroundGradient: String? = null,
    @SerializedName("background") val background: String? = null,
): ConvertibleToDomain<DRPColors> {
    /**
     * Each field is parsed in its own try, so one bad value never spoils the rest. A null field
     * becomes the string "#null", which fails to parse and so takes its fallback.
     */
    override fun toDomain(): DRPColors {
        return DRPColors(
            heart = try { Color.parseColor("#$heart") } catch(e: Exception) {
                Timber.e("Failed to parse heart color")
                // The hex literal is a Long because it exceeds Int.MAX_VALUE. toInt() keeps its
                // low 32 bits, so the alpha byte stays 0xFF.
                0xFFFF244C.toInt()
            },
            text = try { Color.parseColor("#$text") } catch(e: Exception) {
                Timber.e("Failed to parse text color")
                0xFFFF244C.toInt()
            },
            border = try { Color.parseColor("#$border") } catch(e: Exception) {
                Timber.e("Failed to parse border color")
                0xFF94939E.toInt()
            },
            progressBar = try { Color.parseColor("#$progressBar") } catch(e: Exception) {
                Timber.e("Failed to parse progressBar color")
                0xFF715AFF.toInt()
            },
            backgroundGradient = try { Color.parseColor("#$backgroundGradient") } catch(e: Exception) {
                Timber.e("Failed to parse backgroundGradient color")
                // Color.WHITE is already an Int, so no conversion is needed.
                Color.WHITE
            },
            background = try { Color.parseColor("#$background") } catch(e: Exception) {
                Timber.e("Failed to parse background color")
                Color.WHITE
            }
        )
    }
}
