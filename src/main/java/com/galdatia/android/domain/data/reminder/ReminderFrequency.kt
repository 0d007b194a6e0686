/*
 * Three repeat intervals for reminders.
 */
package com.galdatia.android.domain.data.reminder

import androidx.annotation.Keep

@Keep
enum class ReminderFrequency {

    WEEKLY,
    BIWEEKLY,
    MONTHLY;

    companion object {
        /**
         * Maps lowercase strings to constants. Null, unknown or differently cased values such as
         * "Weekly" fall back to WEEKLY.
         */
        fun fromValue(value: String?): ReminderFrequency =
            when (value) {
                "monthly" -> MONTHLY
                "biweekly" -> BIWEEKLY
                "weekly" -> WEEKLY
                else -> WEEKLY
            }
    }
}
