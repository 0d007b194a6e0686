/*
 * Holds a single recorded donation and parcels it as a fixed sequence of strings and primitives.
 * Every constructor parameter has a default, so Donation() is a blank record. The companion keeps
 * one such instance and hands it out through empty, and DonationDetails uses it as its default
 * donation.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Donation(
    val uuid: String = "",
    val transactionId: Long = 0L,
    val receiptNumber: Long = 0L,
    val recurringFrequencyCode: Int = 0,
    val amount: Double = 0.0,
    val doneeId: String = "",
    val doneeName: String = "",
    val date: Long = 0L
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match createFromParcel exactly, because a Parcel carries no field
     * names; reordering either side misreads every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeLong(transactionId)
        out.writeLong(receiptNumber)
        out.writeInt(recurringFrequencyCode)
        out.writeDouble(amount)
        out.writeString(doneeId)
        out.writeString(doneeName)
        out.writeLong(date)
    }

    class DonationCreator : Parcelable.Creator<Donation> {
        override fun createFromParcel(inParcel: Parcel): Donation {
            val uuid = inParcel.readString()!!
            val transactionId = inParcel.readLong()
            val receiptNumber = inParcel.readLong()
            val recurringFrequencyCode = inParcel.readInt()
            val amount = inParcel.readDouble()
            val doneeId = inParcel.readString()!!
            val doneeName = inParcel.readString()!!
            val date = inParcel.readLong()
            return Donation(
                uuid,
                transactionId,
                receiptNumber,
                recurringFrequencyCode,
                amount,
                doneeId,
                doneeName,
                date
            )
        }

        override fun newArray(size: Int): Array<Donation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Donation> = DonationCreator()
        /**
         * Built once when the companion is initialised, so every read of empty returns this same
         * instance rather than a new one.
         */
        private val EMPTY = Donation()
        val empty: Donation
            get() = EMPTY
    }

}
