package com.galdatia.android.api.dto.thankyou

import androidx.annotation.Keep
import com.galdatia.android.api.dto.AskStoryOfGratitudeDto
import com.galdatia.android.api.dto.DoneeDto
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.api.dto.gift.GiftDto
import com.galdatia.android.domain.data.Donation
import com.galdatia.android.domain.data.Donee
import com.galdatia.android.domain.data.thankyou.ThankYouInfo
import com.google.gson.annotations.SerializedName

@Keep
data class ThankYouDto(
    @SerializedName("translations")
    val translations: ThankYouTranslationsDto? = null,
    @SerializedName("donee")
    val donee: DoneeDto? = null,
    @SerializedName("gift")
    val gift: GiftDto? = null,
    @SerializedName("card_engagements")
    val cardEngagements: CardEngagementsDto? = null,
    @SerializedName("ask_story_of_gratitude")
    val askStoryOfGratitude: AskStoryOfGratitudeDto? = null,
) : ConvertibleToDomain<ThankYouInfo> {

    override fun toDomain(): ThankYouInfo {
        // With no donee, Donee.empty is used, and its id and name are what get copied onto the
        // donation below.
        val donee = donee?.toDomain() ?: Donee.empty
        // If gift is null, the whole chain falls back to Donation.empty, which does not get the
        // donee fields copied onto it.
        val donation = gift?.toDomain()
            ?.copy(doneeId = donee.id, doneeName = donee.name)
            ?: Donation.empty
        // Missing translations give an empty message and a missing ask gives false. A missing
        // cardEngagements stays null instead of taking a default.
        return ThankYouInfo(
            congratulationsMessage = translations?.giftAmountCongratulations ?: "",
            donee = donee,
            donation = donation,
            shouldAskForImpactStory = askStoryOfGratitude?.toDomain()?.shouldDisplayAsk ?: false,
            cardEngagements = cardEngagements?.toDomain()
        )
    }
}
