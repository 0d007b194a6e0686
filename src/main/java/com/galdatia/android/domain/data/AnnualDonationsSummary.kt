/*
 * Combines an overall summary with a list of per-year summaries. The overall record is parcelled
 * first, then the year count, then each year's record. Every record uses AnnualDonationSummary's
 * own int, int, double layout, so the order in writeToParcel must match createFromParcel.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class AnnualDonationsSummary(
    val all: AnnualDonationSummary = AnnualDonationSummary.EMPTY,
    val years: List<AnnualDonationSummary> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // all is written without a count, because this object always holds exactly one overall
        // record.
        all.writeToParcel(out, flags)
        out.writeInt(years.size)
        years.forEach { it.writeToParcel(out, flags) }
    }

    class Creator : Parcelable.Creator<AnnualDonationsSummary> {
        override fun createFromParcel(parcel: Parcel): AnnualDonationsSummary {
            // For example, an overall record plus two years is read as int, int, double, then int
            // 2, then two more int, int, double records.
            val all = AnnualDonationSummary.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            val years = ArrayList<AnnualDonationSummary>(size)
            for (i in 0 until size) {
                years.add(AnnualDonationSummary.CREATOR.createFromParcel(parcel))
            }
            return AnnualDonationsSummary(all, years)
        }

        override fun newArray(size: Int): Array<AnnualDonationsSummary?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AnnualDonationsSummary> = Creator()
    }
}
