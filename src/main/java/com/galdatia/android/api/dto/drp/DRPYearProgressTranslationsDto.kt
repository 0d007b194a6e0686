package com.galdatia.android.api.dto.drp

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Each null field becomes an empty string in DRPYearProgress.
 */
@Keep
data class DRPYearProgressTranslationsDto(
    @SerializedName("greeting")
    val greeting: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("message_bold")
    val messageBoldPart: String? = null
)
