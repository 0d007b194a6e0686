/*
 * Holds a year's donation count and total and parcels them as int, int, double in field order.
 * EMPTY is the instance with every field at its default, and isEmpty is checked against it.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AnnualDonationSummary(
    val year: Int = 0,
    val count: Int = 0,
    val total: Double = 0.0
) : Parcelable {

    override fun describeContents() = 0


    /**
     * This uses data-class equality, so any summary whose year and count are 0 and whose total is
     * 0.0 counts as empty, not only the EMPTY object itself.
     */
    val isEmpty: Boolean
        get() = this == EMPTY

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(year)
        out.writeInt(count)
        out.writeDouble(total)
    }

    class Creator : Parcelable.Creator<AnnualDonationSummary> {
        override fun createFromParcel(parcel: Parcel): AnnualDonationSummary {
            // Named arguments are evaluated in the order they are written here, so the reads
            // follow year, count, total, matching writeToParcel.
            return AnnualDonationSummary(
                year = parcel.readInt(),
                count = parcel.readInt(),
                total = parcel.readDouble(),
            )
        }

        override fun newArray(size: Int): Array<AnnualDonationSummary?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AnnualDonationSummary> = Creator()

        val EMPTY = AnnualDonationSummary()
    }
}
