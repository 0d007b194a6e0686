package com.galdatia.android.api.dto.drp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Read only by DRPRetainedTierLevelDto, which maps each null here to an empty string.
 */
@Keep
data class DRPRetainedTierLevelTranslationsDto(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("message_bold")
    val messageBoldPart: String? = null,
)
