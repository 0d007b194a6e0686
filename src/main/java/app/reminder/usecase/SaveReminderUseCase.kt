/*
 * Saves a reminder through ReminderApi and returns the repository's GivingResult as is, adding no
 * logic.
 */
package app.reminder.usecase

import app.api.ReminderApi
import app.model.GivingResult
import com.galdatia.android.domain.data.reminder.Reminder

class SaveReminderUseCase(private val reminderRepository: ReminderApi) {

    suspend operator fun invoke(reminder: Reminder): GivingResult<Reminder> {
        return reminderRepository.saveReminder(reminder)
    }
}
