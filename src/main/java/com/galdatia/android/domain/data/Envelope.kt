/*
 * Holds an envelope record with its donee's details and flattens it field by field into a Parcel
 * so it can move between Android components. writeToParcel and EnvelopeCreator.createFromParcel
 * are a matched pair. Values come back by position, so adding, removing or reordering a field in
 * one must be mirrored exactly in the other. DoneeType parcels itself and sits between the
 * verified flag and the address.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.galdatia.android.domain.data.type.DoneeType

@Keep
data class Envelope(
    val id: Long = 0,
    val name: String = "",
    val description: String = "",
    val coverImage: String = "",
    val profileImage: String = "",
    val doneeId: String = "",
    val doneeName: String = "",
    val doneeImageUrl: String = "",
    val doneeIsRegistered: Boolean = false,
    val doneeIsVerified: Boolean = false,
    val doneeType: DoneeType = DoneeType.UNKNOWN,
    val doneeAddress: String = "",
    val doneeLocality: String = "",
    val doneeCanReceiveDonations: Boolean = false,
    val priority: Long = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeString(name)
            writeString(description)
            writeString(coverImage)
            writeString(profileImage)
            writeString(doneeId)
            writeString(doneeName)
            writeString(doneeImageUrl)
            // Flags are stored as ints, 1 for true and 0 for false, and the creator treats any
            // nonzero value as true.
            writeInt(if (doneeIsRegistered) 1 else 0)
            writeInt(if (doneeIsVerified) 1 else 0)
            // DoneeType writes its own data inline here. The creator must call DoneeType.CREATOR
            // at the same position, or every later read shifts.
            doneeType.writeToParcel(this, flags)
            writeString(doneeAddress)
            writeString(doneeLocality)
            writeInt(if (doneeCanReceiveDonations) 1 else 0)
            writeLong(priority)
        }
    }

    class EnvelopeCreator : Parcelable.Creator<Envelope> {
        override fun createFromParcel(source: Parcel): Envelope {
            // Named arguments are evaluated in the order written, which matches the write order.
            // Each !! throws if its string slot holds null.
            return Envelope(
                id = source.readLong(),
                name = source.readString()!!,
                description = source.readString()!!,
                coverImage = source.readString()!!,
                profileImage = source.readString()!!,
                doneeId = source.readString()!!,
                doneeName = source.readString()!!,
                doneeImageUrl = source.readString()!!,
                doneeIsRegistered = (source.readInt() != 0),
                doneeIsVerified = (source.readInt() != 0),
                doneeType = DoneeType.CREATOR.createFromParcel(source),
                doneeAddress = source.readString()!!,
                doneeLocality = source.readString()!!,
                doneeCanReceiveDonations = (source.readInt() != 0),
                priority = source.readLong()
            )
        }

        override fun newArray(size: Int): Array<Envelope?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Envelope> = EnvelopeCreator()
    }
}
