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

    /**
     * Adds a reminder that has no id yet, updates one that has.
     */
    suspend fun saveReminder(reminder: Reminder): GivingResult<Reminder>

    /**
     * The server keeps no way to remove a reminder, so it is switched off.
     */
    suspend fun deleteReminder(reminder: Reminder): GivingResult<Reminder>

}
