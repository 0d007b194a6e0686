package com.galdatia.android.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The donee an envelope belongs to, as EnvelopeDto carries it.
 */
@Keep
data class CauseDoneeDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("is_registered")
    val isRegistered: Boolean? = null,
    @SerializedName("is_verified")
    val isVerified: Boolean? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("location")
    val location: String? = null,
    @SerializedName("can_receive_donations")
    val canReceiveDonations: Boolean? = null
)
