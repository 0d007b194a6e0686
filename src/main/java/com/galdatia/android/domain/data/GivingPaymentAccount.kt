/*
 * Moves a payment card account (holder, card number, brand, expiry, CVV, billing address and
 * instrument status) between Android components as a Parcel. writeToParcel writes the fields in a
 * fixed order, and GivingPaymentAccountCreator reads them back in exactly that order, so the two
 * must always change together. Both enums are stored by constant name and rebuilt with valueOf.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.galdatia.android.domain.data.payment.CardBrand
import payment.PaymentInstrumentStatus

@Keep
data class GivingPaymentAccount(var paymentInstrumentId: String? = null,
    var walletId: Long = 0,
    var cardHolderName: String? = null,
    var creditCardNumber: String? = null,
    var maskedCreditCardNumber: String? = null,
    var creditCardBrand: CardBrand? = null,
    var expiration: String? = null,
    var cvv: String? = null,
    var streetAddress: String? = null,
    var city: String? = null,
    var state: String? = null,
    var zipCode: String? = null,
    var countryIsoCode: String? = null,
    var status: PaymentInstrumentStatus = PaymentInstrumentStatus.NEW_INSTRUMENT): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the constructor argument order in createFromParcel, because
     * a Parcel is read by position and one extra or missing value shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(paymentInstrumentId)
            writeLong(walletId)
            writeString(cardHolderName)
            writeString(creditCardNumber)
            writeString(maskedCreditCardNumber)

            // A presence flag precedes the optional card brand
            if (creditCardBrand == null) {
                // A 0 flag alone stands for a null brand, and no string follows it.
                writeInt(0)
            } else {
                writeInt(1)
                writeString(creditCardBrand!!.name)
            }

            writeString(expiration)
            writeString(cvv)
            writeString(streetAddress)
            writeString(city)
            writeString(state)
            writeString(zipCode)
            writeString(countryIsoCode)
            // Status is non-nullable, so it needs no presence flag and is stored by name only.
            writeString(status.name)
        }
    }

    class GivingPaymentAccountCreator : Parcelable.Creator<GivingPaymentAccount> {
        override fun createFromParcel(parcel: Parcel): GivingPaymentAccount {
            // Each read consumes the next value in write order. For example, a leading brand flag
            // of 0 yields a null brand and reads no brand string, while a flag of 1 reads the name
            // and passes it to CardBrand.valueOf, which throws if the name matches no constant.
            return GivingPaymentAccount(
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else CardBrand.valueOf(
                    parcel.readString()!!
                ),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                PaymentInstrumentStatus.valueOf(parcel.readString()!!)
            )
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<GivingPaymentAccount?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GivingPaymentAccount> = GivingPaymentAccountCreator()
    }
}
