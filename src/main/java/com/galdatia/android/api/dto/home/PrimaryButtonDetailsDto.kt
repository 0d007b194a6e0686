package com.galdatia.android.api.dto.home

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.thankyou.PrimaryButtonDetails
import com.google.gson.annotations.SerializedName

/**
 * @Keep: Prevent R8/Proguard from obfuscation.
 * @param title: The title of the Primary button
 * @param titleColor: The string present the color of the title
 * @param backgroundColor: The string present the color of the background
 * @param action: Action the button
 * @param imageUrl: The background of the button
 */
@Keep
data class PrimaryButtonDetailsDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("title_color")
    val titleColor: String?,
    @SerializedName("background_color")
    val backgroundColor: String?,
    @SerializedName("action")
    val action: String?,
    @SerializedName("image_url")
    val imageUrl: String?
) : ConvertibleToDomain<PrimaryButtonDetails> {
    /**
     * Forwards all five fields unchanged, nulls included; the colour strings and the action are
     * not parsed or checked here.
     */
    override fun toDomain(): PrimaryButtonDetails {
        // Same key-to-field mapping as SecondaryButtonDetailsDto; a JSON key change has to be made
        // in both.
        return PrimaryButtonDetails.create(
            title = title,
            titleColor = titleColor,
            backgroundColor = backgroundColor,
            actionName = action,
            imageUrl = imageUrl
        )
    }
}
