package com.galdatia.android.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any key missing from the JSON stays null here.
 */
@Keep
data class DonorDto(
    @SerializedName(value = "address")
    val address: AddressDto? = null,
    @SerializedName(value = "email")
    val email: String? = null,
    @SerializedName(value = "id")
    val id: String? = null,
    @SerializedName(value = "name")
    val name: String? = null,
    @SerializedName(value = "initials")
    val initials: String? = null,
    @SerializedName(value = "phone")
    val phone: PhoneDto? = null,
    @SerializedName(value = "picture_url")
    val pictureUrl: String? = null,
    @SerializedName(value = "uuid")
    val uuid: String? = null
)
