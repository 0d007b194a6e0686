/*
 * Wraps a payment instrument with its readable card number and selection flag so it can travel
 * through a Parcel; writeToParcel and createFromParcel must keep the same field order.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.galdatia.android.domain.data.payment.PaymentInstrument

@Keep
data class DisplayedPaymentInstruments(val paymentInstrument: PaymentInstrument,
    val readableCardNumber: String, val isSelected: Boolean): Parcelable {

    companion object {

        //region @Parcelable
        @JvmField
        val CREATOR = object : Parcelable.Creator<DisplayedPaymentInstruments> {
            // Reads the fields in the order writeToParcel writes them: instrument, then card
            // number, then the flag as an int, where any nonzero value means selected.
            override fun createFromParcel(parcel: Parcel): DisplayedPaymentInstruments {
                return DisplayedPaymentInstruments(
                    parcel.readParcelable<PaymentInstrument>(DisplayedPaymentInstruments::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DisplayedPaymentInstruments?> {
                return arrayOfNulls(size)
            }
        }
        //endregion
    }

    //region Parcelable
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(paymentInstrument, flags)
        out.writeString(readableCardNumber)
        // The flag is written as 1 or 0, so a selected entry writes 1 and reads back as true.
        out.writeInt(if (isSelected) 1 else 0)
    }

    //endregion


}
