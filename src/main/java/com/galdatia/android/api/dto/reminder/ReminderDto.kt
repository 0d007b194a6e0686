/*
 * Maps one reminder entry from the API into the domain Reminder, replacing each missing field with
 * a default so the result holds no nulls.
 */
package com.galdatia.android.api.dto.reminder

import androidx.annotation.Keep
import app.format.getTodayDayOfMonth
import app.format.getTodayDayOfWeek
import app.format.todayAtTimeWithOffset
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.reminder.Reminder
import com.galdatia.android.domain.data.reminder.ReminderFrequency
import com.google.gson.annotations.SerializedName
import java.time.DayOfWeek

@Keep
data class ReminderDto(
    @SerializedName("notification_id")
    val reminderId: String? = null,
    @SerializedName("is_enabled")
    val isEnabled: Boolean? = null,
    @SerializedName("recurring_type")
    val frequency: String? = null,
    @SerializedName("detail")
    val details: ReminderDetailDto? = null
) : ConvertibleToDomain<Reminder> {

    /**
     * Missing day fields fall back to today's day of month or weekday, while missing hour, minute
     * and offset fall back to 0, so a reminder without details gets 0:00 at offset 0 today.
     */
    override fun toDomain(): Reminder {
        val reminderId = this.reminderId.orEmpty()
        val isEnabled = this.isEnabled ?: false
        val reminderFrequency = ReminderFrequency.fromValue(frequency)
        val dayOfMonth = details?.dayOfMonth ?: getTodayDayOfMonth()
        // The weekday name is uppercased before lookup, so "monday" becomes MONDAY; a name
        // matching no DayOfWeek constant makes valueOf throw IllegalArgumentException.
        val dayOfWeek = details?.weekDay?.uppercase()?.let(DayOfWeek::valueOf) ?: getTodayDayOfWeek()
        val hour = details?.hour ?: 0
        val minutes = details?.minute ?: 0
        val offset = details?.timeZoneHourOffset ?: 0
        val time = todayAtTimeWithOffset(hour, minutes, offsetHours = offset)

        return Reminder(
            reminderId = reminderId,
            frequency = reminderFrequency,
            dayOfMonth = dayOfMonth,
            dayOfWeek = dayOfWeek,
            isEnabled = isEnabled,
            timeMillis = time
        )
    }
}
