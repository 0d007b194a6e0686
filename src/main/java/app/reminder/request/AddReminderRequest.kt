package app.reminder.request

import com.google.gson.annotations.SerializedName
import app.format.utcOffsetHours
import com.galdatia.android.domain.data.reminder.Reminder

/**
 * Request body for the add-reminder API endpoint.
 *
 * Encapsulates recurring type, weekday, day of month, time (hour/minute),
 * timezone, and enabled state for creating a new scheduled reminder.
 *
 * Parallel to [UpdateReminderRequest], which additionally carries the
 * reminder's id.
 */
data class AddReminderRequest(
    @SerializedName("recurring_type") val recurringType: String? = null,
    @SerializedName("weekday") val weekday: String? = null,
    @SerializedName("day_of_month") val dayOfMonth: Int? = null,
    @SerializedName("hour") val hour: Int? = null,
    @SerializedName("minute") val minute: Int? = null,
    @SerializedName("timezone") val timeZone: Int? = null,
    @SerializedName("is_enabled") val isEnabled: Boolean? = null
) {
    companion object {
        /**
         * Exactly one of weekday and dayOfMonth is sent, chosen by which the reminder uses. The
         * other stays null. The timezone is not taken from the reminder. It is the offset in hours
         * returned by getUtcOffsetHours when this request is built.
         */
        fun fromReminder(reminder: Reminder) = AddReminderRequest(
            recurringType = reminder.frequency.frequencyName(),
            weekday = if (reminder.isUsingDayOfWeek()) reminder.dayOfWeekName() else null,
            dayOfMonth = if (reminder.isUsingDayOfMonth()) reminder.dayOfMonth else null,
            hour = reminder.hour(),
            minute = reminder.minute(),
            timeZone = utcOffsetHours(),
            isEnabled = reminder.isEnabled
        )
    }
}
