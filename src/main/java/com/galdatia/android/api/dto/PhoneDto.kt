/*
 * Phone entry read by Gson: an optional nested country object plus the number kept as a string.
 */
package com.galdatia.android.api.dto

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class PhoneDto(
    @SerializedName("country")
    val country: CountryDto? = null,
    @SerializedName("number")
    val number: String? = null
)
