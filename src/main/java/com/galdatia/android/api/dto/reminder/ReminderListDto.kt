package com.galdatia.android.api.dto.reminder

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.reminder.Reminder
import com.google.gson.annotations.SerializedName

@Keep
data class ReminderListDto(
    @SerializedName("reminders")
    val reminderList: List<ReminderDto>? = null
) : ConvertibleToDomain<List<Reminder>> {

    /**
     * An absent array gives an empty list, and the input order is kept.
     */
    override fun toDomain(): List<Reminder> {
        return reminderList?.map { it.toDomain() } ?: listOf()
    }
}
