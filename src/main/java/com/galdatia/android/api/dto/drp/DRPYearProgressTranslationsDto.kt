package com.galdatia.android.api.dto.drp

import H9.c_2

import androidx.annotation.Keep

/**
 * Each null field becomes an empty string in DRPYearProgress.
 */
@Keep
data class DRPYearProgressTranslationsDto(
    @c_2("greeting")
    val greeting: String? = null,
    @c_2("message")
    val message: String? = null,
    @c_2("message_bold")
    val messageBoldPart: String? = null
)
