/*
 * Holds the translated congratulations text, which stays null when the key is absent from the
 * response.
 */
package com.galdatia.android.api.dto.thankyou

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ThankYouTranslationsDto(
    @SerializedName("gift_amount_congratulations")
    val giftAmountCongratulations: String? = null,
)
