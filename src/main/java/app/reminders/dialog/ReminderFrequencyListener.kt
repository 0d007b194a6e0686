/*
 * Single-method callback, usable as a lambda, that receives the chosen ReminderFrequency.
 */
package app.reminders.dialog

import com.galdatia.android.domain.data.reminder.ReminderFrequency

fun interface ReminderFrequencyListener {
    fun onFrequencySelected(reminderFrequency: ReminderFrequency)
}
