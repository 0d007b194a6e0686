/*
 * Declares the Retrofit endpoints for donor reminders: listing them, updating one and adding one.
 * Both writes are POSTs with a request body and answer with a ReminderDataDto, while the list call
 * returns a ReminderListDto.
 */
package app.api3

import com.galdatia.android.api.dto.common.ApiResponseDto
import com.galdatia.android.api.dto.reminder.ReminderDataDto
import com.galdatia.android.api.dto.reminder.ReminderListDto

import app.reminder.request.AddReminderRequest
import app.reminder.request.UpdateReminderRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ReminderApi {

    @GET("/notifications/show-reminders")
    suspend fun getReminders(): ApiResponseDto<ReminderListDto>

    @POST("/notifications/update-reminder")
    suspend fun updateReminder(@Body param: UpdateReminderRequest): ApiResponseDto<ReminderDataDto>

    @POST("/notifications/add-reminder")
    suspend fun addReminder(@Body param: AddReminderRequest): ApiResponseDto<ReminderDataDto>
}
