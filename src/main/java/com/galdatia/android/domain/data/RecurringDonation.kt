/*
 * Carries one recurring donation, with its envelopes and schedule timestamps, across Android
 * Parcels. writeToParcel emits four strings, then a count-prefixed run of envelopes, then five
 * longs. CREATOR reads them back in that same order, so any field added or moved must be changed
 * on both sides together.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RecurringDonation(
    val id: String = "",
    val profileId: String = "",
    val doneeId: String = "",
    val doneeName: String = "",
    val envelopes: List<RecurringDonationEnvelope> = emptyList(),
    val frequencyCode: Long = 0L,
    val startDate: Long = 0L,
    val nextRunDate: Long = 0L,
    val lastRunDate: Long = 0L,
    val walletId: Long = 0L
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(profileId)
        out.writeString(doneeId)
        out.writeString(doneeName)
        // The count tells the reader how many envelope records follow; an empty list writes 0 and
        // reads back as an empty list.
        out.writeInt(envelopes.size)
        for (envelope in envelopes) {
            envelope.writeToParcel(out, flags)
        }
        out.writeLong(frequencyCode)
        out.writeLong(startDate)
        out.writeLong(nextRunDate)
        out.writeLong(lastRunDate)
        out.writeLong(walletId)
    }

    companion object CREATOR : Parcelable.Creator<RecurringDonation> {
        override fun createFromParcel(parcel: Parcel): RecurringDonation {
            // A null read here throws instead of building a donation with null text.
            val id = parcel.readString()!!
            val profileId = parcel.readString()!!
            val doneeId = parcel.readString()!!
            val doneeName = parcel.readString()!!
            val count = parcel.readInt()
            val envelopes = ArrayList<RecurringDonationEnvelope>(count)
            repeat(count) {
                envelopes.add(RecurringDonationEnvelope.createFromParcel(parcel))
            }
            // Named arguments are evaluated in written order, so these readLong calls match the
            // write order; reordering them would swap the timestamps and wallet id.
            return RecurringDonation(
                id = id,
                profileId = profileId,
                doneeId = doneeId,
                doneeName = doneeName,
                envelopes = envelopes,
                frequencyCode = parcel.readLong(),
                startDate = parcel.readLong(),
                nextRunDate = parcel.readLong(),
                lastRunDate = parcel.readLong(),
                walletId = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<RecurringDonation?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Only the default frequencyCode of 0 counts as non-recurring; any other value, even a
     * negative one, counts as recurring.
     */
    fun isRecurring() = frequencyCode != 0L
}
