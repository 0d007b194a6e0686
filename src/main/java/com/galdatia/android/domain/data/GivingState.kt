/*
 * Moves the state of a gift in progress (gift and donee identifiers, contributions, memo,
 * frequency and email) between Android components as a Parcel. The optional list and the optional
 * DonationFrequency are each preceded by an int presence flag. Each nested object writes its own
 * layout through its writeToParcel and is read back through its CREATOR. The read order in
 * GivingStateCreator mirrors the write order field for field.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class GivingState(var giftUuid: String? = null,
    var doneeId: String? = null,
    var doneeName: String? = null,
    var contributions: List<Contribution>? = null,
    var memo: String? = null,
    var donationFrequency: DonationFrequency? = null,
    var email: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(giftUuid)
            writeString(doneeId)
            writeString(doneeName)

            // Presence flags precede the optional list and frequency
            if (contributions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The element count comes before the records so the reader knows how many
                // Contribution records to consume. For example, two contributions write 1, 2 and
                // then both records.
                writeInt(contributions!!.size)
                for (contribution in contributions!!) {
                    // The byte layout of each element belongs to Contribution, whose CREATOR must
                    // read back exactly what this writes.
                    contribution.writeToParcel(out, flags)
                }
            }

            writeString(memo)

            if (donationFrequency == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested frequency writes its own fields inline right after the flag.
                donationFrequency!!.writeToParcel(out, flags)
            }

            writeString(email)
        }
    }

    class GivingStateCreator : Parcelable.Creator<GivingState> {
        override fun createFromParcel(parcel: Parcel): GivingState {
            val giftUuid = parcel.readString()
            val doneeId = parcel.readString()
            val doneeName = parcel.readString()

            var contributions: ArrayList<Contribution>?
            val isContributionExist = parcel.readInt()

            if (isContributionExist == 0) {
                contributions = null
            } else {
                // An empty list is written as flag 1 and count 0, so it is restored as an empty
                // ArrayList rather than null.
                contributions = ArrayList()
                val count = parcel.readInt()
                for (i in 0 until count) {
                    // Reads exactly count records in sequence, each consuming only its own values
                    // so that memo is read from the right position afterward.
                    contributions!!.add(Contribution.CREATOR.createFromParcel(parcel))
                }
            }

            val memo = parcel.readString()

            var donationFrequency: DonationFrequency?
            val isDonationFrequencyExist = parcel.readInt()

            if (isDonationFrequencyExist == 0) {
                donationFrequency = null
            } else {
                // Consumes the frequency's inline fields before email is read.
                donationFrequency = DonationFrequency.CREATOR.createFromParcel(parcel)
            }

            val email = parcel.readString()

            // Arguments follow the constructor's declared order.
            return GivingState(
                giftUuid, doneeId, doneeName, contributions,
                memo, donationFrequency, email)
        }

        override fun newArray(size: Int): Array<GivingState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GivingState> = GivingStateCreator()
    }
}
