/*
 * Describes a recent gift to a donee and moves it through Android Parcels. It is written as a long
 * id, two strings, a long date and a double amount, and read back in that same order.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * giftAmount has no default value, so every caller must supply it even when the other fields keep
 * their defaults.
 */
@Keep
data class RecentGift(
    val giftId: Long = 0,
    val doneeId: String = "",
    val doneeName: String = "",
    val giftDate: Long = 0,
    val giftAmount: Double
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeLong(giftId)
        writeString(doneeId)
        writeString(doneeName)
        writeLong(giftDate)
        writeDouble(giftAmount)
    }

    class RecentGiftCreator : Parcelable.Creator<com.galdatia.android.domain.data.RecentGift> {
        /**
         * Both strings are asserted non-null, so a parcel that holds null for doneeId or doneeName
         * throws here.
         */
        override fun createFromParcel(parcel: Parcel): RecentGift {
            return RecentGift(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<RecentGift?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecentGift> = RecentGiftCreator()
    }
}
