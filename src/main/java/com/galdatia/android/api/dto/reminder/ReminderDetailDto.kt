/*
 * Raw scheduling fields of a reminder's "detail" object as Gson parses them; every field is
 * nullable, and ReminderDto fills defaults for absent ones.
 */
package com.galdatia.android.api.dto.reminder

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReminderDetailDto(
    @SerializedName("day_of_month")
    val dayOfMonth: Int? = null,
    @SerializedName("weekday")
    val weekDay: String? = null,
    @SerializedName("timezone")
    val timeZoneHourOffset: Int? = null,
    @SerializedName("hour")
    val hour: Int? = null,
    @SerializedName("minute")
    val minute: Int? = null
)
