/*
 * Carries a receipt's transaction id, receipt number and amount through Android Parcels.
 * writeToParcel writes two longs and a double in the order that createFromParcel reads them back.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Receipt(
    val transactionId: Long = 0,
    val receiptNumber: Long = 0,
    val amount: Double = 0.0
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeLong(transactionId)
        writeLong(receiptNumber)
        writeDouble(amount)
    }

    class ReceiptCreator : Parcelable.Creator<Receipt> {
        /**
         * Reads by position, so the order must match writeToParcel exactly.
         */
        override fun createFromParcel(parcel: Parcel): Receipt {
            return Receipt(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<Receipt?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Receipt> = ReceiptCreator()

        /**
         * EMPTY has zero for both ids and 0.0 for the amount.
         */
        val EMPTY = Receipt()
    }
}
