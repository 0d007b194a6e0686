/*
 * Holds a gift being built: the donee, its contributions, a memo, a frequency and an optional
 * pending payment account. writeToParcel flattens it into a Parcel, and GiftCreator rebuilds it by
 * reading the same fields in the same order. Before each nullable nested value the writer puts an
 * int marker that the reader checks. Contribution, DonationFrequency and PendingPaymentAccount
 * write themselves into the same parcel, so their CREATORs must be called at exactly the matching
 * positions.
 */
package com.galdatia.android.domain.garvivo

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.galdatia.android.domain.data.Contribution
import com.galdatia.android.domain.data.DonationFrequency

@Keep
data class PendingGift(
    var doneeId: String? = null,
    var doneeName: String? = null,
    var contributions: List<Contribution>? = null,
    var memo: String? = null,
    var frequency: DonationFrequency = DonationFrequency.ONCE,
    var pendingPaymentAccount: PendingPaymentAccount? = null
) : Parcelable {
    /**
     * A null list and an empty list both give 0.0; for example, amounts 10.0 and 5.5 give 15.5.
     */
    fun giftTotal(): Double {
        return contributions?.sumOf { it.amount } ?: 0.0
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(doneeId)
        out.writeString(doneeName)
        // 0 marks a null list; 1 marks a present list and is followed by its size and then each
        // contribution. An empty list writes 1 then 0, so it comes back empty rather than null.
        if (contributions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            contributions?.let {
                with(out) {
                    writeInt(it.size)
                    it.forEach { contribution ->
                        contribution.writeToParcel(out, flags)
                    }
                }
            }
        }
        out.writeString(memo)
        frequency.writeToParcel(out, flags)
        with(out) {
            // The same presence marker as for contributions: 0 alone for null, or 1 followed by
            // the account's own fields.
            if (pendingPaymentAccount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                pendingPaymentAccount?.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PendingGift> = GiftCreator()
    }

    class GiftCreator : Parcelable.Creator<PendingGift> {
        override fun createFromParcel(parcel: Parcel): PendingGift {
            return with(parcel) {
                val doneeId = readString()
                val doneeName = readString()
                // When the marker is nonzero, the count comes next and that many contributions are
                // read in sequence from this parcel.
                val contributions = if (readInt() == 0) {
                    null
                } else {
                    val numContributions = readInt()
                    MutableList(numContributions) { Contribution.CREATOR.createFromParcel(parcel) }
                }
                val memo = readString()
                val frequency = DonationFrequency.CREATOR.createFromParcel(parcel)
                // Any nonzero marker counts as present, and the writer uses 1.
                val pendingPaymentAccount = if (readInt() != 0) {
                    PendingPaymentAccount.CREATOR.createFromParcel(parcel)
                } else null
                PendingGift(
                    doneeId,
                    doneeName,
                    contributions,
                    memo,
                    frequency,
                    pendingPaymentAccount
                )
            }
        }

        override fun newArray(size: Int): Array<PendingGift?> {
            return arrayOfNulls(size)
        }
    }
}
