/*
 * Wraps a list of per-year histories and parcels it as a count followed by each year's record.
 * Each element is written and read by AnnualDonationHistory, and the list is rebuilt in its
 * original order.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AnnualDonationHistoryList(
    val years: List<AnnualDonationHistory> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(years.size)
        // Each element's bytes follow directly after the one before, so any layout change in
        // AnnualDonationHistory changes this layout too.
        years.forEach { it.writeToParcel(out, flags) }
    }

    class Creator : Parcelable.Creator<AnnualDonationHistoryList> {
        override fun createFromParcel(parcel: Parcel): AnnualDonationHistoryList {
            // An empty list writes only a 0, so reading it makes no further reads and returns an
            // empty list.
            val yearsSize = parcel.readInt()
            val years = ArrayList<AnnualDonationHistory>(yearsSize)
            for (i in 0 until yearsSize) {
                years.add(AnnualDonationHistory.CREATOR.createFromParcel(parcel))
            }
            return AnnualDonationHistoryList(years)
        }

        override fun newArray(size: Int): Array<AnnualDonationHistoryList?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnnualDonationHistoryList> = Creator()
    }
}
