/*
 * Nullable donee fields read from JSON; GiftDetailsDto turns each null into an empty string.
 */
package com.galdatia.android.api.dto.gift

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GiftDoneeDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("address") val address: String? = null,
)
