/*
 * Holds a donation's donee, contribution list, optional memo and frequency, and flattens them into
 * an Android Parcel. Parcel stores no field names, so createFromParcel must read each field in
 * exactly the order writeToParcel writes it: donee, contribution count, each contribution, memo,
 * then frequency.
 */
package com.galdatia.android.domain.data.donation

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.galdatia.android.domain.data.Contribution
import com.galdatia.android.domain.data.DonationFrequency
import com.galdatia.android.domain.data.Donee

@Keep
data class AbandonedDonation(
    val donee: Donee = Donee.empty,
    val contributions: List<Contribution> = listOf(),
    val memo: String? = null,
    val frequency:DonationFrequency = DonationFrequency.ONCE
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        donee.writeToParcel(parcel, flags)
        // The count goes ahead of the items so the reader knows how many Contribution records
        // follow; an empty list writes just 0.
        parcel.writeInt(contributions.size)
        contributions.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(memo)
        frequency.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<AbandonedDonation> {
        override fun createFromParcel(parcel: Parcel): AbandonedDonation {
            val donee = Donee.CREATOR.createFromParcel(parcel)
            val contributionSize = parcel.readInt()
            // List(contributionSize) calls the Contribution creator once per index in order,
            // consuming the records written by the forEach above; a count of 0 yields an empty
            // list.
            val contributions: List<Contribution> = List(contributionSize) {
                Contribution.CREATOR.createFromParcel(parcel)
            }
            // readString returns null when null was written, so an absent memo survives the round
            // trip.
            val memo = parcel.readString()
            val frequency = DonationFrequency.CREATOR.createFromParcel(parcel)
            return AbandonedDonation(donee, contributions, memo, frequency)
        }

        override fun newArray(size: Int): Array<AbandonedDonation?> {
            return arrayOfNulls(size)
        }
    }
}
