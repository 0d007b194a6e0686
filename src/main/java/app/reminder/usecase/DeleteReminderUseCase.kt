/*
 * Deletes a reminder by delegating to ReminderApi and returning its GivingResult unchanged, with
 * no mapping.
 */
package app.reminder.usecase

import app.api.ReminderApi
import app.model.GivingResult
import com.galdatia.android.domain.data.reminder.Reminder

class DeleteReminderUseCase(private val reminderRepository: ReminderApi) {

    suspend operator fun invoke(reminder: Reminder): GivingResult<Reminder> {
        return reminderRepository.deleteReminder(reminder)
    }
}
