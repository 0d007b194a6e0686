package com.galdatia.android.api.dto.reminder

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.google.gson.annotations.SerializedName
import com.galdatia.android.domain.data.reminder.Reminder

@Keep
data class ReminderDataDto(
    @SerializedName("reminder")
    val reminder: ReminderDto? = null
) : ConvertibleToDomain<Reminder> {
    /**
     * A missing "reminder" object yields Reminder.EMPTY rather than null, so callers always
     * receive a Reminder.
     */
    override fun toDomain(): Reminder {
        return reminder?.toDomain() ?: Reminder.EMPTY
    }
}
