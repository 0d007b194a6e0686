package com.galdatia.android.api.dto.home

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.home.Engagement

@Keep
data class EngagementDto(
    @SerializedName("modal_cog_tier")
    val modalCogTier: ModalCogTierDto?,

    @SerializedName("sparkle_color")
    val sparkleColor: String?,

    @SerializedName("card_cog_tier")
    val cardCogTier: CardCogTierDto?,

    @SerializedName("card_thank_you")
    val cardThankYou: CardThankYouDto?,
    
    @SerializedName("card_order")
    val cardOrder: List<String>?,

    @SerializedName("gift_number")
    val giftNumber: Int?,
    
    @SerializedName("modal_new_reminder")
    val modalNewReminder: ModalNewReminderDto?
): ConvertibleToDomain<Engagement> {
    override fun toDomain(): Engagement {
        // Each modal is converted only when it is present. A missing modal reaches
        // Engagement.create as null, not as a default value.
        return Engagement.create(
            modalCogTier = modalCogTier?.toDomain(),
            modalNewReminder = modalNewReminder?.toDomain()
        )
    }
}
