/*
 * Gson-mapped donee part of a recurring donation; every field is nullable and defaults to null
 * when absent.
 */
package com.galdatia.android.api.dto.recurring

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RecurringDonationDoneeDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("address")
    val address: String? = null,
)
