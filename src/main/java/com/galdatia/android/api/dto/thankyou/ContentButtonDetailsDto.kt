/*
 * Maps the JSON for a content button to the domain ContentButtonDetails, turning its two hex color
 * strings into color ints and passing the title, action and image URL through unchanged.
 */
package com.galdatia.android.api.dto.thankyou

import android.graphics.Color
import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.thankyou.ContentButtonDetails
import com.google.gson.annotations.SerializedName

@Keep
data class ContentButtonDetailsDto(
    @SerializedName("title") val title: String?,
    @SerializedName("title_color") val titleColor: String?,
    @SerializedName("background_color") val backgroundColor: String?,
    @SerializedName("action") val action: String?,
    @SerializedName("image_url") val imageUrl: String?
) : ConvertibleToDomain<ContentButtonDetails> {

    override fun toDomain(): ContentButtonDetails {
        // Missing or malformed colors fall back to 0
        val titleColorInt = try {
            Color.parseColor("#${titleColor}")
        } catch (e: Exception) {
            0
        }
        val backgroundColorInt = try {
            Color.parseColor("#${backgroundColor}")
        } catch (e: Exception) {
            0
        }
        // This is a positional call, so the argument order must match create's parameters.
        return ContentButtonDetails.create(
            title,
            titleColorInt,
            backgroundColorInt,
            action,
            imageUrl
        )
    }

}
