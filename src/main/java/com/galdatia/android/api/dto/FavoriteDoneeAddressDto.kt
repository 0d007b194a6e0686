/*
 * Holds a donee address as three optional strings, read from the JSON keys city, state and
 * zipcode.
 */
package com.galdatia.android.api.dto

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class FavoriteDoneeAddressDto(
    @SerializedName("city")
    val city: String? = null,

    @SerializedName("state")
    val state: String? = null,

    @SerializedName("zipcode")
    val zipCode: String? = null,
)
