/*
 * Holds a year with a badge URL string and a color int, and parcels the three fields in a fixed
 * order that CREATOR reads back in the same order.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GivingYear(
        val year: Int = 0,
        val yearBadgeUrl: String = "",
        val yearColor: Int = DEFAULT_YEAR_COLOR
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * True only when all three fields equal the defaults held in EMPTY.
     */
    fun isEmpty(): Boolean = this == EMPTY

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(year)
        out.writeString(yearBadgeUrl)
        out.writeInt(yearColor)
    }

    companion object {
        const val DEFAULT_YEAR_COLOR = 0xFF94939E.toInt()
        private val EMPTY = GivingYear()

        @JvmField
        val CREATOR = object : Parcelable.Creator<GivingYear> {
            override fun createFromParcel(parcel: Parcel): GivingYear {
                val year = parcel.readInt()
                // The !! relies on writeToParcel having written the non-null property; a null at
                // this position throws.
                val yearBadgeUrl = parcel.readString()!!
                val yearColor = parcel.readInt()
                return GivingYear(year, yearBadgeUrl, yearColor)
            }

            override fun newArray(size: Int): Array<GivingYear?> = arrayOfNulls(size)
        }
    }
}
