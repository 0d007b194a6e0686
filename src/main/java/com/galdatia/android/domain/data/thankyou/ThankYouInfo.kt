/*
 * Bundles what a thank-you screen receives after a donation: a message, the donor, donee and
 * donation, an impact-story flag and two optional parts. writeToParcel writes each part in a fixed
 * order, handing nested objects to their own writeToParcel. CREATOR reads them back in that same
 * order through each type's CREATOR. Each optional part is preceded by a 0/1 presence flag.
 */
package com.galdatia.android.domain.data.thankyou

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.galdatia.android.domain.data.Donation
import com.galdatia.android.domain.data.Donee
import com.galdatia.android.domain.data.Donor
import com.galdatia.android.domain.data.DonorHome

/**
 * cardEngagements has no default, so every constructor call must pass it, even if only as null.
 */
@Keep
data class ThankYouInfo(
        val congratulationsMessage: String = "",
        val donor: Donor = Donor.getEmpty(),
        val donee: Donee = Donee.empty,
        val donation: Donation = Donation.empty,
        val shouldAskForImpactStory: Boolean = false,
        val cardEngagements: CardEngagements?,
        val donorHome: DonorHome? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<ThankYouInfo> {
        /**
         * Donor, donee and donation are non-null, so they are read with no presence flag. Their
         * CREATORs must each consume exactly the bytes their writeToParcel produced, or every
         * later field is misread.
         */
        override fun createFromParcel(parcel: Parcel): ThankYouInfo {
            return ThankYouInfo(
                    congratulationsMessage = parcel.readString()!!,
                    donor = Donor.CREATOR.createFromParcel(parcel),
                    donee = Donee.CREATOR.createFromParcel(parcel),
                    donation = Donation.CREATOR.createFromParcel(parcel),
                    shouldAskForImpactStory = parcel.readInt() != 0,
                    cardEngagements = if (parcel.readInt() == 0) null else CardEngagements.CREATOR.createFromParcel(parcel),
                    donorHome = if (parcel.readInt() == 0) null else DonorHome.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ThankYouInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(congratulationsMessage)
        donor.writeToParcel(out, flags)
        donee.writeToParcel(out, flags)
        donation.writeToParcel(out, flags)
        out.writeInt(if (shouldAskForImpactStory) 1 else 0)
        // For each optional part, 0 means absent and 1 means its bytes follow. If both are null,
        // the tail of the parcel is just two zero ints after the impact-story flag.
        if (cardEngagements == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cardEngagements.writeToParcel(out, flags)
        }
        if (donorHome == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            donorHome.writeToParcel(out, flags)
        }
    }
}
