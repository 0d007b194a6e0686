package app.reminder.request

import app.format.utcOffsetHours
import com.galdatia.android.domain.data.reminder.Reminder
import com.google.gson.annotations.SerializedName

/**
 * Request body for the update-reminder API endpoint.
 *
 * Targets an existing reminder by `notification_id` and carries its recurring
 * type, weekday, day of month, time (hour/minute), timezone, and enabled
 * state.
 *
 * Parallel to [AddReminderRequest], which omits `notification_id`.
 */
data class UpdateReminderRequest(
    @SerializedName("notification_id") val reminderId: String? = null,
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
         * Keep the shared field mapping in step with AddReminderRequest.fromReminder so both
         * endpoints get the same shape. Weekday and dayOfMonth follow the reminder's mode, one of
         * them null. The timezone comes from getUtcOffsetHours when the request is built, so it
         * can differ from the add.
         */
        fun fromReminder(reminder: Reminder) = UpdateReminderRequest(
            reminderId = reminder.reminderId,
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
