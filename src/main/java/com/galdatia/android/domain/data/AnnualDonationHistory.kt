/*
 * Pairs a year with its donations and writes them to a Parcel by hand: the year, then a count,
 * then each donation in order. The Creator reads the same sequence back, so writeToParcel and
 * createFromParcel must change together.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AnnualDonationHistory(
    val year: Int,
    val donations: List<Donation> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(year)
        out.writeInt(donations.size)
        // Each donation is written inline with no marker between records, so the count written
        // above is the only way the reader knows how many records follow.
        donations.forEach { it.writeToParcel(out, flags) }
    }

    class Creator : Parcelable.Creator<AnnualDonationHistory> {
        override fun createFromParcel(parcel: Parcel): AnnualDonationHistory {
            val year = parcel.readInt()
            val donationsSize = parcel.readInt()
            val donations = ArrayList<Donation>(donationsSize)
            for (i in 0 until donationsSize) {
                // This reads through Donation.CREATOR, so it must match Donation.writeToParcel.
                // For example, year 2023 with two donations reads int 2023, then int 2, then two
                // donation records.
                donations.add(Donation.CREATOR.createFromParcel(parcel))
            }
            return AnnualDonationHistory(year, donations)
        }

        override fun newArray(size: Int): Array<AnnualDonationHistory?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnnualDonationHistory> = Creator()
    }
}
