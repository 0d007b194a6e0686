package com.galdatia.android.api.dto.home

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.thankyou.CardCogTier
import com.google.gson.annotations.SerializedName

/**
 * Data Transfer Object for API
 */
@Keep
data class CardCogTierDto(
    @SerializedName("heading")
    val heading: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("text_color")
    val textColor: String?,
    @SerializedName("background_url")
    val backgroundUrl: String?,
    @SerializedName("tier_badge_url")
    val tierBadgeUrl: String?,
    @SerializedName("background_color")
    val backgroundColor: String?,
    @SerializedName("background_start")
    val backgroundStart: String?,
    @SerializedName("background_end")
    val backgroundEnd: String?,
    @SerializedName("message_shadow")
    val messageShadow: Boolean?,
    @SerializedName("share_title")
    val shareTitle: String?,
    @SerializedName("share_message")
    val shareMessage: String?,
    @SerializedName("show_dismiss_button")
    val showDismissButton: Boolean?,
    @SerializedName("sub_description")
    val subDescription: String?,
    @SerializedName("modal_id")
    val modalId: String?,
    @SerializedName("secondary_button_details")
    val secondaryButtonDetails: SecondaryButtonDetailsDto?,
    @SerializedName("primary_button_details")
    val primaryButtonDetails: PrimaryButtonDetailsDto?
) : ConvertibleToDomain<CardCogTier> {

    /**
     * Color strings are passed on as raw text rather than parsed here, so any check of their
     * format is left to CardCogTier.create.
     */
    override fun toDomain(): CardCogTier {
        // The trailing unnamed null fills the parameter that follows primaryButtonDetails in
        // create. Kotlin accepts it only while the named arguments before it stay in create's
        // declared order, so reordering them breaks the call.
        return CardCogTier.create(
            heading = heading,
            title = title,
            message = message,
            textColorHex = textColor,
            backgroundUrl = backgroundUrl,
            tierBadgeUrl = tierBadgeUrl,
            backgroundColorHex = backgroundColor,
            backgroundTopHex = backgroundStart,
            backgroundBottomHex = backgroundEnd,
            messageShadow = messageShadow,
            shareTitle = shareTitle,
            shareMessage = shareMessage,
            showDismissButton = showDismissButton,
            subDescription = subDescription,
            modalId = modalId,
            secondaryButtonDetails = secondaryButtonDetails?.toDomain(),
            primaryButtonDetails = primaryButtonDetails?.toDomain(),
            null
        )
    }
}
