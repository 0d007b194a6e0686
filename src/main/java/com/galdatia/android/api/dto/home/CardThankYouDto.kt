/*
 * Holds the thank-you card payload read from JSON and maps it to CardThankYou. Unlike the other
 * card types, it parses the background color into an Int color here and uses a fixed fallback when
 * parsing fails. Button details are converted only when present.
 */
package com.galdatia.android.api.dto.home

import android.graphics.Color
import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.thankyou.CardThankYou
import com.google.gson.annotations.SerializedName

/**
 * Data Transfer Object for API
 */
@Keep
data class CardThankYouDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("background_color")
    val backgroundColor: String?,
    @SerializedName("donee_name")
    val doneeName: String?,
    @SerializedName("official_name")
    val officialName: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("show_dismiss_button")
    val showDismissButton: Boolean?,
    @SerializedName("sub_description")
    val subDescription: String?,
    @SerializedName("secondary_button_details")
    val secondaryButtonDetails: SecondaryButtonDetailsDto?,
    @SerializedName("primary_button_details")
    val primaryButtonDetails: PrimaryButtonDetailsDto?
) : ConvertibleToDomain<CardThankYou> {

    override fun toDomain(): CardThankYou {
        // The two trailing unnamed nulls fill the two parameters after primaryButtonDetails in
        // create, so the named arguments must stay in declared order.
        return CardThankYou.create(
            title = title,
            message = message,
            backgroundColor = try {
                // The JSON value carries no leading '#', so one is added: "FF0000" becomes
                // "#FF0000", which parses to opaque red 0xFFFF0000. A null field becomes "#null"
                // and an empty one "#", and parseColor rejects both, which leads to the catch.
                Color.parseColor("#${backgroundColor}")
            } catch (e: Exception) {
                // Fully transparent white when the color cannot be parsed
                0xFFFFFF
            },
            doneeName = doneeName,
            officialName = officialName,
            imageUrl = imageUrl,
            showDismissButton = showDismissButton,
            subDescription = subDescription,
            secondaryButtonDetails = secondaryButtonDetails?.toDomain(),
            primaryButtonDetails = primaryButtonDetails?.toDomain(),
            null,
            null
        )
    }
}
