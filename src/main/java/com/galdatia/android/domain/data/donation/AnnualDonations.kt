/*
 * Pairs an annual summary with a list of donations and carries both across an Android Parcel. The
 * summary is written first, then the list size, then each donation, and createFromParcel consumes
 * them in that same sequence.
 */
package com.galdatia.android.domain.data.donation

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.galdatia.android.domain.data.AnnualDonationSummary
import com.galdatia.android.domain.data.Donation

@Keep
data class AnnualDonations(
    val annualDonationSummary: AnnualDonationSummary,
    val donations: List<Donation> = listOf()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        annualDonationSummary.writeToParcel(parcel, flags)
        // Writing the size before the elements lets the reader rebuild the list; for 3 donations
        // this writes 3 and then three Donation records.
        parcel.writeInt(donations.size)
        donations.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AnnualDonations> {
        override fun createFromParcel(parcel: Parcel): AnnualDonations {
            // The summary has to be read first because writeToParcel put it ahead of the count.
            val annualDonationSummary =
                AnnualDonationSummary.CREATOR.createFromParcel(parcel)
            val donationSize = parcel.readInt()
            val donations: List<Donation> = List(donationSize) {
                Donation.CREATOR.createFromParcel(parcel)
            }
            return AnnualDonations(annualDonationSummary, donations)
        }

        override fun newArray(size: Int): Array<AnnualDonations?> {
            return arrayOfNulls(size)
        }
    }
}
