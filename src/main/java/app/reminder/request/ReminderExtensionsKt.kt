/*
 * Maps reminder enums to the strings that AddReminderRequest and UpdateReminderRequest send for
 * weekday and recurring type.
 */
package app.reminder.request

import app.format.capitalize
import com.galdatia.android.domain.data.reminder.Reminder
import com.galdatia.android.domain.data.reminder.ReminderFrequency

/**
 * Lowercases first and then capitalizes, so a day printed as MONDAY becomes Monday.
 */
fun Reminder.dayOfWeekName() = dayOfWeek.toString().lowercase().capitalize()

/**
 * The when has no else, so a new ReminderFrequency value won't compile until it gets a mapping
 * here.
 */
fun ReminderFrequency.frequencyName() = when(this) {
    ReminderFrequency.WEEKLY -> "weekly"
    ReminderFrequency.BIWEEKLY -> "biweekly"
    ReminderFrequency.MONTHLY -> "monthly"
}
