package app.reminder.usecase

import app.api.ReminderApi
import app.model.GivingResult
import com.galdatia.android.domain.data.reminder.Reminder

class UpdateReminderUseCase(private val reminderRepository: ReminderApi) {

    /**
     * Sends the changed reminder to the server and returns the stored one.
     */
    suspend operator fun invoke(reminder: Reminder): GivingResult<Reminder> {
        return reminderRepository.updateReminder(reminder)
    }
}
