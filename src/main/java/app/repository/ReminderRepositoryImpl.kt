/*
 * Maps reminder operations onto the reminder API. Each network call runs inside
 * responseWrapper.wrap and is converted by ApiResponseMapper.toGivingResult. Saving picks add or
 * update from the reminder's id, and deleting is done as an update.
 */
package app.repository

import api.mapper.ApiResponseMapper
import api.wrapper.ApiResponseWrapper
import app.api.ReminderApi as ApiReminderApi
import app.api3.ReminderApi
import app.model.GivingResult
import app.reminder.request.AddReminderRequest
import app.reminder.request.UpdateReminderRequest
import com.galdatia.android.domain.data.reminder.Reminder

class ReminderRepositoryImpl(
    apiResponseWrapper: ApiResponseWrapper,
    notificationApi: ReminderApi
) : ApiReminderApi {

    private val responseWrapper = apiResponseWrapper
    private val notificationApi = notificationApi

    override suspend fun getReminders(): GivingResult<List<Reminder>> {
        return responseWrapper.wrap {
            ApiResponseMapper.toGivingResult(
                apiResponse = notificationApi.getReminders()
            )
        }
    }

    override suspend fun addReminder(reminder: Reminder): GivingResult<Reminder> {
        return responseWrapper.wrap {
            // AddReminderRequest.fromReminder builds the body from the reminder.
            ApiResponseMapper.toGivingResult(
                apiResponse = notificationApi.addReminder(param = AddReminderRequest.fromReminder(reminder))
            )
        }
    }

    override suspend fun updateReminder(reminder: Reminder): GivingResult<Reminder> {
        return responseWrapper.wrap {
            ApiResponseMapper.toGivingResult(
                apiResponse = notificationApi.updateReminder(param = UpdateReminderRequest.fromReminder(reminder))
            )
        }
    }

    override suspend fun saveReminder(reminder: Reminder): GivingResult<Reminder> =
        if (reminder.reminderId.isBlank()) addReminder(reminder) else updateReminder(reminder)

    override suspend fun deleteReminder(reminder: Reminder): GivingResult<Reminder> =
        updateReminder(reminder.copy(isEnabled = false))
}
