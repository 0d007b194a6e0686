/*
 * Holds one envelope's amount within a recurring donation and parcels it as int, string, int,
 * double. createFromParcel reads the same four values in the same order, and RecurringDonation
 * nests these records inside its own parcel.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RecurringDonationEnvelope(
    val id: Int,
    val name: String,
    val recurringId: Int,
    val amount: Double,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeInt(recurringId)
        out.writeDouble(amount)
    }

    companion object CREATOR : Parcelable.Creator<RecurringDonationEnvelope> {
        override fun createFromParcel(parcel: Parcel): RecurringDonationEnvelope {
            // The named arguments are read top to bottom, so their order must track writeToParcel.
            return RecurringDonationEnvelope(
                id = parcel.readInt(),
                name = parcel.readString()!!,
                recurringId = parcel.readInt(),
                amount = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<RecurringDonationEnvelope?> {
            return arrayOfNulls(size)
        }
    }
}
