/*
 * Combines a Donation with donee, envelope, memo and card information, and parcels all of it in
 * one stream. The nested Donation is written first through its own writeToParcel and read back
 * through Donation.CREATOR, so its values sit inline before the donee strings. The two lists
 * follow, each preceded by its size, and then the card brand and the masked account number.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.galdatia.android.domain.data.payment.CardBrand

@Keep
data class DonationDetails(
    val donation: Donation = Donation.empty,
    val doneeId: String = "",
    val doneeName: String = "",
    val doneeAddress: String = "",
    val envelopes: List<DonationEnvelope> = emptyList(),
    val memos: List<DonationMemo> = emptyList(),
    val cardBrand: CardBrand = CardBrand.UNKNOWN,
    val maskedAccountNumber: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        donation.writeToParcel(out, flags)
        out.writeString(doneeId)
        out.writeString(doneeName)
        out.writeString(doneeAddress)
        out.writeInt(envelopes.size)
        for (donationEnvelopeEntry in envelopes) {
            donationEnvelopeEntry.writeToParcel(out, flags)
        }
        out.writeInt(memos.size)
        for (donationMemoEntry in memos) {
            donationMemoEntry.writeToParcel(out, flags)
        }
        // The enum is stored by its constant name rather than its ordinal, so reordering CardBrand
        // constants does not change what is read back, but renaming one breaks reading of parcels
        // written earlier.
        out.writeString(cardBrand.name)
        out.writeString(maskedAccountNumber)
    }

    class DonationDetailsCreator : Parcelable.Creator<DonationDetails> {
        override fun createFromParcel(inParcel: Parcel): DonationDetails {
            val donation = Donation.CREATOR.createFromParcel(inParcel)
            val doneeId = inParcel.readString()!!
            val doneeName = inParcel.readString()!!
            val doneeAddress = inParcel.readString()!!
            // A size of 0 yields an empty list and reads no entries; the size is passed straight
            // to the ArrayList constructor as its capacity, so a negative count would throw there.
            val envelopesSize = inParcel.readInt()
            val envelopes: MutableList<DonationEnvelope> = ArrayList(envelopesSize)
            for (i in 0 until envelopesSize) {
                envelopes.add(DonationEnvelope.CREATOR.createFromParcel(inParcel))
            }

            val memosSize = inParcel.readInt()
            val memos: MutableList<DonationMemo> = ArrayList(memosSize)
            for (i in 0 until memosSize) {
                memos.add(DonationMemo.CREATOR.createFromParcel(inParcel))
            }

            val cardBrandName = inParcel.readString()!!
            // valueOf throws IllegalArgumentException if the stored name matches no CardBrand
            // constant.
            val cardBrand = CardBrand.valueOf(cardBrandName)
            val maskedAccountNumber = inParcel.readString()!!
            return DonationDetails(
                donation, doneeId, doneeName, doneeAddress,
                envelopes, memos, cardBrand, maskedAccountNumber
            )
        }

        override fun newArray(size: Int): Array<DonationDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DonationDetails> = DonationDetailsCreator()
    }

}
