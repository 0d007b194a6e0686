package app.reminder.usecase

import app.api.ReminderApi
import app.model.GivingResult
import com.galdatia.android.domain.data.reminder.Reminder

class AddReminderUseCase(private val reminderRepository: ReminderApi) {

    /**
     * Creates the reminder on the server and returns the stored one.
     */
    suspend operator fun invoke(reminder: Reminder): GivingResult<Reminder> {
        return reminderRepository.addReminder(reminder)
    }
}
