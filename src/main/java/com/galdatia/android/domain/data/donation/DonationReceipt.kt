/*
 * Bundles a donation's details, its donee, a member-ID support flag, an optional donor member ID
 * and an optional donor image URL for passing through an Android Parcel. Fields are written in
 * declaration order and read back positionally as constructor arguments.
 */
package com.galdatia.android.domain.data.donation

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.galdatia.android.domain.data.DonationDetails
import com.galdatia.android.domain.data.Donee

@Keep
data class DonationReceipt(
    val donationDetails: DonationDetails,
    val donee: Donee,
    val doneeSupportsMemberId: Boolean,
    val donorMemberId: String?,
    val donorImageUrl: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        donationDetails.writeToParcel(parcel, flags)
        donee.writeToParcel(parcel, flags)
        // The Boolean travels as an Int, with true written as 1 and false as 0.
        parcel.writeInt(if(doneeSupportsMemberId) 1 else 0)
        parcel.writeString(donorMemberId)
        parcel.writeString(donorImageUrl)
    }

    companion object CREATOR : Parcelable.Creator<DonationReceipt> {
        override fun createFromParcel(parcel: Parcel): DonationReceipt {
            // Kotlin evaluates these arguments left to right, so the reads match the write order;
            // reordering them would misread the stream. Any nonzero Int reads back as true.
            return DonationReceipt(
                DonationDetails.CREATOR.createFromParcel(parcel),
                Donee.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DonationReceipt?> {
            return arrayOfNulls(size)
        }
    }
}
