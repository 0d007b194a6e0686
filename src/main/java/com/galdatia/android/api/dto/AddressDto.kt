/*
 * Holds a postal address parsed by Gson from JSON keys named by @SerializedName; every field is
 * nullable and starts as null.
 */
package com.galdatia.android.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddressDto(
    @SerializedName("city")     val city: String? = null,
    @SerializedName("country")  val country: CountryDto? = null,
    @SerializedName("state")    val state: String? = null,
    @SerializedName("street")   val street: String? = null,
    @SerializedName("zip")      val zip: String? = null
)
