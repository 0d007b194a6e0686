package com.galdatia.android.api.dto

import H9.c_2

import androidx.annotation.Keep

/**
 * Both fields default to null, so PhoneDto() with no arguments is valid.
 */
@Keep
data class PhoneDto(
    @c_2("country")
    val country: CountryDto? = null,
    @c_2("number")
    val number: String? = null
)
