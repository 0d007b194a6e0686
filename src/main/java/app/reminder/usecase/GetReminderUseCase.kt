/*
 * Fetches every reminder from ReminderApi and reduces the list to a single Reminder result.
 */
package app.reminder.usecase

import app.api.ReminderApi
import app.model.GivingResult
import app.model.isError
import app.model.isSuccess
import com.galdatia.android.domain.data.reminder.Reminder

class GetReminderUseCase(private val reminderRepository: ReminderApi) {

    // Returns the first stored reminder, or an empty one when there is none.
    suspend operator fun invoke(): GivingResult<Reminder> {
        val reminderResult = reminderRepository.getReminders()
        // The empty check must come before the plain success branch, or payload[0] would throw on
        // an empty list. Errors are retyped to the Reminder result, and any other outcome becomes
        // unknownError.
        return when {
            reminderResult.isSuccess() && reminderResult.payload.isEmpty() -> {
                GivingResult.Success(Reminder.EMPTY)
            }

            reminderResult.isSuccess() -> {
                GivingResult.Success(reminderResult.payload[0])
            }

            reminderResult.isError() -> {
                reminderResult.retype()
            }

            else -> GivingResult.unknownError()
        }
    }
}
