package com.galdatia.android.api.dto.thankyou

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.api.dto.home.CardCogTierDto
import com.galdatia.android.api.dto.home.CardThankYouDto
import com.galdatia.android.domain.data.thankyou.CardEngagements

@Keep
data class CardEngagementsDto(
    @SerializedName("sparkle_color")
    val sparkleColor: String?,
    @SerializedName("card_progress")
    val cardProgress: CardProgressDto?,
    @SerializedName("card_thank_you")
    val cardThankYou: CardThankYouDto?,
    @SerializedName("card_cog_tier")
    val cardCogTier: CardCogTierDto?,
    @SerializedName("card_order")
    val cardOrder: List<String>?,
    @SerializedName("gift_number")
    val giftNumber: Long?,
) : ConvertibleToDomain<CardEngagements> {

    /**
     * Each nested conversion runs only when that object is present, so a missing one reaches
     * createFromStrings as null.
     */
    override fun toDomain(): CardEngagements {
        return CardEngagements.createFromStrings(
            sparkleColor,
            cardProgress?.toDomain(),
            cardThankYou?.toDomain(),
            cardCogTier?.toDomain(),
            cardOrder,
            giftNumber
        )
    }

}
