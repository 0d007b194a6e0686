/*
 * Describes a donee as a data class whose properties all have defaults, so a no-argument instance
 * serves as the empty value, and carries hand-written Parcelable support. writeToParcel writes the
 * fields in a fixed sequence, and DoneeCreator.createFromParcel reads them back in exactly that
 * sequence. Booleans travel as ints, and each list travels as a count followed by its elements.
 * The type, envelopes and memo templates are handed to their own parcel writers and CREATORs.
 * Adding or reordering a property needs matching edits in the writer, the reader and the
 * constructor call.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.galdatia.android.domain.data.type.DoneeType

@Keep
data class Donee(
    val id: String = "",
    val type: DoneeType = DoneeType.UNKNOWN,
    val isRegistered: Boolean = false,
    val isVerified: Boolean = false,
    val name: String = "",
    val logoImageUrl: String = "",
    val bannerImageUrl: String = "",
    val phone: String = "",
    val streetAddress: String = "",
    val city: String = "",
    val state: String = "",
    val zip: String = "",
    val isUsingMemberId: Boolean = false,
    val officialName: String? = null,
    val officialTitle: String = "",
    val officialImageUrl: String = "",
    val isFavorite: Boolean = false,
    val isHome: Boolean = false,
    val latitude: String = "",
    val longitude: String = "",
    val isTaxDeductible: Boolean = false,
    val doneeDescription: String = "",
    val shareUrl: String = "",
    val envelopes: List<Envelope> = listOf(),
    val memoTemplates: List<MemoTemplate> = listOf(),
    val offeringAmounts: List<Long> = listOf(),
    val canReceiveDonations: Boolean = false,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Donee> = DoneeCreator()

        /**
         * EMPTY is built once from all defaults. isEmpty relies on data class equality with it, so
         * any non-default value makes a Donee non-empty, even a single list entry.
         */
        private val EMPTY = Donee()
        val empty
            get() = EMPTY
    }

    override fun describeContents(): Int = 0

    /**
     * Only officialName is checked. A non-null, non-empty name returns true even if officialTitle
     * is blank, and a string of spaces also counts.
     */
    fun hasPastor(): Boolean = !officialName.isNullOrEmpty()
    fun isEmpty(): Boolean = this == EMPTY

    /**
     * The write order here is the wire format that createFromParcel depends on, field by field.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(id)
        type.writeToParcel(out, i)
        // Each boolean is written as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (isRegistered) 1 else 0)
        out.writeInt(if (isVerified) 1 else 0)
        out.writeString(name)
        out.writeString(logoImageUrl)
        out.writeString(bannerImageUrl)
        out.writeString(phone)
        out.writeString(streetAddress)
        out.writeString(city)
        out.writeString(state)
        out.writeString(zip)
        out.writeInt(if (isUsingMemberId) 1 else 0)
        // officialName is the only nullable string, and writeString accepts null for it.
        out.writeString(officialName)
        out.writeString(officialTitle)
        out.writeString(officialImageUrl)
        out.writeInt(if (isFavorite) 1 else 0)
        out.writeInt(if (isHome) 1 else 0)
        out.writeString(latitude)
        out.writeString(longitude)
        out.writeInt(if (isTaxDeductible) 1 else 0)
        out.writeString(doneeDescription)
        out.writeString(shareUrl)
        // The size is written before the elements so the reader knows how many records to consume.
        // For example, two envelopes are written as 2 followed by two envelope records.
        out.writeInt(envelopes.size)
        for (envelope in envelopes) {
            envelope.writeToParcel(out, i)
        }
        out.writeInt(memoTemplates.size)
        for (memoTemplate in memoTemplates) {
            memoTemplate.writeToParcel(out, i)
        }
        out.writeInt(offeringAmounts.size)
        for (offeringAmount in offeringAmounts) {
            out.writeLong(offeringAmount)
        }
        out.writeInt(if (canReceiveDonations) 1 else 0)
    }

    class DoneeCreator : Parcelable.Creator<Donee> {
        override fun createFromParcel(parcel: Parcel): Donee {
            // Every string except officialName is read with !!, so a null in any of those
            // positions throws a NullPointerException instead of falling back to the default.
            val id = parcel.readString()!!
            val type = DoneeType.CREATOR.createFromParcel(parcel)
            val isRegistered = parcel.readInt() != 0
            val isVerified = parcel.readInt() != 0
            val name = parcel.readString()!!
            val logoImageUrl = parcel.readString()!!
            val bannerImageUrl = parcel.readString()!!
            val phone = parcel.readString()!!
            val streetAddress = parcel.readString()!!
            val city = parcel.readString()!!
            val state = parcel.readString()!!
            val zip = parcel.readString()!!
            val isUsingMemberId = parcel.readInt() != 0
            // This read has no !!, which keeps a written null as null.
            val officialName = parcel.readString()
            val officialTitle = parcel.readString()!!
            val officialImageUrl = parcel.readString()!!
            val isFavorite = parcel.readInt() != 0
            val isHome = parcel.readInt() != 0
            val latitude = parcel.readString()!!
            val longitude = parcel.readString()!!
            val isTaxDeductible = parcel.readInt() != 0
            val doneeDescription = parcel.readString()!!
            val shareUrl = parcel.readString()!!
            val envelopeCount = parcel.readInt()
            // Each list is preallocated from the count just read. The loop then reads exactly that
            // many elements before the next field.
            val envelopes = ArrayList<Envelope>(envelopeCount)
            for (i in 0 until envelopeCount) {
                envelopes.add(Envelope.CREATOR.createFromParcel(parcel))
            }
            val memoTemplateCount = parcel.readInt()
            val memoTemplates = ArrayList<MemoTemplate>(memoTemplateCount)
            for (i in 0 until memoTemplateCount) {
                memoTemplates.add(MemoTemplate.CREATOR.createFromParcel(parcel))
            }
            val offeringAmountCount = parcel.readInt()
            val offeringAmounts = ArrayList<Long>(offeringAmountCount)
            for (i in 0 until offeringAmountCount) {
                offeringAmounts.add(parcel.readLong())
            }
            val canReceiveDonations = parcel.readInt() != 0
            // The arguments are positional, so they must follow the primary constructor's property
            // order.
            return Donee(
                id, type, isRegistered, isVerified, name, logoImageUrl, bannerImageUrl, phone,
                streetAddress, city, state, zip, isUsingMemberId, officialName, officialTitle,
                officialImageUrl, isFavorite, isHome, latitude, longitude, isTaxDeductible,
                doneeDescription, shareUrl, envelopes, memoTemplates, offeringAmounts, canReceiveDonations,
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires for
         * typed arrays.
         */
        override fun newArray(size: Int): Array<Donee?> {
            return arrayOfNulls(size)
        }
    }
}
