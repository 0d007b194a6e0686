/*
 * Holds one reminder schedule and passes it between Android components as a Parcelable. Each
 * construction evaluates the defaults: today's day of month and day of week, and the current time
 * rounded up to a quarter hour. The frequency decides which day field applies. Weekly and biweekly
 * use dayOfWeek, monthly uses dayOfMonth, and the unused field is still stored.
 */
package com.galdatia.android.domain.data.reminder

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.format.currentTimeMillis
import app.format.getHourOfDay
import app.format.getMinuteOfHour
import app.format.getTodayDayOfMonth
import app.format.getTodayDayOfWeek
import app.format.roundUpToQuarterHour
import java.time.DayOfWeek

@Keep
data class Reminder(
    val reminderId: String = "",
    val frequency: ReminderFrequency = ReminderFrequency.WEEKLY,
    val dayOfMonth: Int = getTodayDayOfMonth(),
    val dayOfWeek: DayOfWeek = getTodayDayOfWeek(),
    val isEnabled: Boolean = false,
    val timeMillis: Long = currentTimeMillis().roundUpToQuarterHour()
) : Parcelable {

    fun hour() = timeMillis.getHourOfDay()
    fun minute() = timeMillis.getMinuteOfHour()

    fun isUsingDayOfWeek() =
        frequency == ReminderFrequency.WEEKLY || frequency == ReminderFrequency.BIWEEKLY

    fun isUsingDayOfMonth() = frequency == ReminderFrequency.MONTHLY

    override fun describeContents() = 0

    /**
     * Field order here must match the reads in createFromParcel. Enums are written as their names
     * and isEnabled as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(reminderId)
        out.writeString(frequency.name)
        out.writeInt(dayOfMonth)
        out.writeString(dayOfWeek.name)
        out.writeInt(if (isEnabled) 1 else 0)
        out.writeLong(timeMillis)
    }

    companion object {
        /**
         * The defaults are evaluated once, when the companion is first initialized, so EMPTY keeps
         * that moment's day and time.
         */
        val EMPTY = Reminder()
        @JvmField
        val CREATOR: Parcelable.Creator<Reminder> = object : Parcelable.Creator<Reminder> {
            // A null string or an unknown enum name throws here, through !! or valueOf.
            override fun createFromParcel(parcel: Parcel) = Reminder(
                reminderId = parcel.readString()!!,
                frequency = ReminderFrequency.valueOf(parcel.readString()!!),
                dayOfMonth = parcel.readInt(),
                dayOfWeek = DayOfWeek.valueOf(parcel.readString()!!),
                isEnabled = parcel.readInt() != 0,
                timeMillis = parcel.readLong()
            )

            override fun newArray(size: Int) =
                arrayOfNulls<Reminder>(size)
        }
    }
}
