/*
 * Describes a time-boxed banner with its link, type, event tags and dismiss flag, and passes
 * between components as a Parcelable. canShowToday compares the current clock in milliseconds with
 * the start and end times. writeToParcel and DynamicBannerCreator must keep the same field order,
 * because the parcel carries no field names.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.format.currentTimeMillis

@Keep
data class DynamicBanner(
    val id: String = "",
    val url: String = "",
    val startDateMillis: Long = 0L,
    val endDateMillis: Long = 0L,
    val type: String = "",
    val selectedEventTag: String = "",
    val closeEventTag: String = "",
    val isDismissibleAfterViewing: Boolean = false
): Parcelable {

    /**
     * Both bounds are inclusive. For example, with start 1000 and end 2000, a clock of 1500 gives
     * true and a clock of 2500 gives false. The clock is read twice, so the two checks may see
     * different instants.
     */
    fun canShowToday(): Boolean {
        val startDate = startDateMillis
        val endDate = endDateMillis

        // An end date of 0 or less means the banner has no end
        return currentTimeMillis() >= startDate && (endDate <= 0L || currentTimeMillis() <= endDate)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(url)
        out.writeLong(startDateMillis)
        out.writeLong(endDateMillis)
        out.writeString(type)
        out.writeString(selectedEventTag)
        out.writeString(closeEventTag)
        // The flag is stored as the int 1 or 0, and the creator treats any non-zero value as true.
        out.writeInt(if (isDismissibleAfterViewing) 1 else 0)
    }

    class DynamicBannerCreator : Parcelable.Creator<DynamicBanner> {
        override fun createFromParcel(parcel: Parcel): DynamicBanner {
            return DynamicBanner(
                id = parcel.readString()!!,
                url = parcel.readString()!!,
                startDateMillis = parcel.readLong(),
                endDateMillis = parcel.readLong(),
                type = parcel.readString()!!,
                selectedEventTag = parcel.readString()!!,
                closeEventTag = parcel.readString()!!,
                isDismissibleAfterViewing = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<DynamicBanner?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicBanner> = DynamicBannerCreator()
    }
}
