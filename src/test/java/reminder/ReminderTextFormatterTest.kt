/*
 * Checks that ReminderTextFormatter's day and frequency setters write the expected strings into a
 * TextView. A monthly reminder's day label comes from the reminder_day_of_month_array resource,
 * and a weekly one shows the full weekday name. Each frequency label matches its string resource.
 */
package reminder

import android.content.Context
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.R
import com.galdatia.android.domain.data.reminder.Reminder
import com.galdatia.android.domain.data.reminder.ReminderFrequency
import java.time.DayOfWeek
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReminderTextFormatterTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * One TextView is reused, so each assertion reads what the setter just before it wrote.
     */
    private val view = TextView(context)

    @Test
    fun monthlyReminderShowsItsDayOfMonthWeeklyItsWeekday() {
        val days = context.resources.getStringArray(R.array.reminder_day_of_month_array)
        val monthly = Reminder(frequency = ReminderFrequency.MONTHLY, dayOfMonth = 31)
        ReminderTextFormatter.setDayLabel(view, monthly)
        // Day 31 reads index 30, so the array is indexed from zero, starting with day one.
        assertEquals(days[30], view.text.toString())
        ReminderTextFormatter.setFrequencyLabel(view, monthly)
        assertEquals(context.getString(R.string.txt_monthly), view.text.toString())

        val weekly = Reminder(frequency = ReminderFrequency.WEEKLY, dayOfWeek = DayOfWeek.FRIDAY)
        ReminderTextFormatter.setDayLabel(view, weekly)
        assertEquals("Friday", view.text.toString())
        ReminderTextFormatter.setFrequencyLabel(view, weekly)
        assertEquals(context.getString(R.string.txt_weekly), view.text.toString())
    }
}
