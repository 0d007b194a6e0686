/*
 * Fills TextViews from a Reminder with a day label, a frequency label and a time label. The day is
 * either an entry from the day-of-month string array or the capitalised day-of-week name, chosen
 * by isUsingDayOfMonth. @JvmStatic lets Java call each method without the object instance.
 */
package reminder

import android.widget.TextView
import app.R
import com.galdatia.android.domain.data.reminder.Reminder
import com.galdatia.android.domain.data.reminder.ReminderFrequency
import app.format.capitalize
import app.format.formatDayName
import app.format.formatTime

object ReminderTextFormatter {

    @JvmStatic
    fun setDayLabel(view: TextView, reminder: Reminder) {
        val res = view.resources
        view.text = if (reminder.isUsingDayOfMonth()) {
            // dayOfMonth runs from 1 and the array from index 0 (the 1st), as the day picker reads it.
            res.getStringArray(R.array.reminder_day_of_month_array)[reminder.dayOfMonth - 1]
        } else {
            reminder.dayOfWeek.formatDayName().capitalize()
        }
    }

    @JvmStatic
    fun setFrequencyLabel(view: TextView, reminder: Reminder) {
        // Being an expression with no else, this when must cover every ReminderFrequency, each
        // mapped to one string.
        view.text = when (reminder.frequency) {
            ReminderFrequency.WEEKLY -> view.context.getString(R.string.txt_weekly)
            ReminderFrequency.BIWEEKLY -> view.context.getString(R.string.txt_bi_weekly)
            ReminderFrequency.MONTHLY -> view.context.getString(R.string.txt_monthly)
        }
    }

    @JvmStatic
    fun setTimeLabel(view: TextView, reminder: Reminder) {
        view.text = reminder.timeMillis.formatTime()
    }

}
