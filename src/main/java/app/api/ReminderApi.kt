package app.api

import app.model.GivingResult
import com.galdatia.android.domain.data.reminder.Reminder

interface ReminderApi {
    suspend fun getReminders(): GivingResult<List<Reminder>>
    suspend fun addReminder(reminder: Reminder): GivingResult<Reminder>
    /**
     * Add and update both take a whole Reminder and return one.
     */
    suspend fun updateReminder(reminder: Reminder): GivingResult<Reminder>

}
