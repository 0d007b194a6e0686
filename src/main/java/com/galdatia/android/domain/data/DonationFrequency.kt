/*
 * Lists how often a donation repeats, and parcels each constant by its name so the receiver can
 * rebuild it with valueOf.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class DonationFrequency: Parcelable {
    ONCE,
    DAILY,
    WEEKLY,
    EVERY_TWO_WEEKS,
    FIRST_AND_SIXTEENTH,
    MONTHLY;

    override fun describeContents() = 0

    /**
     * Only ONCE counts as not recurring; every other constant repeats.
     */
    fun isNotRecurring() = this == ONCE

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(name)
    }

    companion object{

        @JvmField
        val CREATOR : Parcelable.Creator<DonationFrequency> = object: Parcelable.Creator<DonationFrequency> {
            override fun createFromParcel(parcel: Parcel): DonationFrequency {
                // valueOf throws IllegalArgumentException when the string matches no constant, so
                // renaming a constant breaks reading any parcel that carries the old name.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(i: Int): Array<DonationFrequency?> {
                return  arrayOfNulls(i)
            }
        }
    }
}
