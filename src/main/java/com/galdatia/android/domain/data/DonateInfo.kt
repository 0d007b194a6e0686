/*
 * Carries one donation request between Android components by flattening it into a Parcel and
 * rebuilding it. writeToParcel and DonateInfoCreator.createFromParcel must handle the same fields
 * in the same order, with the contribution list preceded by its size. Nested OfferingIdToAmount,
 * DonationFrequency and Payment values each write themselves inline at their position in the
 * stream.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.galdatia.android.domain.data.payment.Payment

@Keep
data class DonateInfo(
    val giftUuid: String,
    val doneeId: String,
    val contributions: List<OfferingIdToAmount>,
    val frequency: DonationFrequency,
    val memo: String?,
    val payment: Payment,
    val ignoreDuplicates: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(giftUuid)
        out.writeString(doneeId)
        // The count is written first so the reader knows how many contribution entries follow; an
        // empty list writes 0 and no entries.
        out.writeInt(contributions.size)
        for (entry in contributions) {
            entry.writeToParcel(out, flags)
        }
        frequency.writeToParcel(out, flags)
        out.writeString(memo)
        payment.writeToParcel(out, flags)
        // The Boolean is stored as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        out.writeInt(if (ignoreDuplicates) 1 else 0)
    }

    class DonateInfoCreator : Parcelable.Creator<DonateInfo> {
        override fun createFromParcel(inParcel: Parcel): DonateInfo {
            // The !! throws if a null string is read here, which a parcel produced by
            // writeToParcel does not contain because these fields are non-null.
            val uuid = inParcel.readString()!!
            val doneeId = inParcel.readString()!!
            val contributionsSize = inParcel.readInt()
            val contributions = ArrayList<OfferingIdToAmount>(contributionsSize)
            for (i in 0 until contributionsSize) {
                contributions.add(OfferingIdToAmount.CREATOR.createFromParcel(inParcel))
            }

            val frequency = DonationFrequency.CREATOR.createFromParcel(inParcel)!!
            // memo is nullable, so it is read without the !! used for the other strings.
            val memo = inParcel.readString()
            val payment = Payment.CREATOR.createFromParcel(inParcel)!!
            val ignoreDuplicates = inParcel.readInt() != 0
            return DonateInfo(uuid, doneeId, contributions, frequency, memo, payment, ignoreDuplicates)
        }

        override fun newArray(size: Int): Array<DonateInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DonateInfo> = DonateInfoCreator()
    }

}
