/*
 * Holds card details gathered before they become a Payment, and makes them parcelable. Nullable
 * strings go straight through writeString. walletId, cardBrand and address are instead preceded by
 * a 1/0 presence int, and the enums travel by their constant names. PaymentAccountCreator reads
 * everything back in the write order. toPaymentAccount converts the result to a Payment, filling
 * defaults for anything missing.
 */
package com.galdatia.android.domain.garvivo

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.galdatia.android.domain.data.payment.CardBrand
import com.galdatia.android.domain.data.payment.Payment

import payment.PaymentInstrumentStatus

@Keep
data class PendingPaymentAccount(
    var paymentInstrumentId: String? = null,
    var walletId: Long? = null,
    var cardHolderName: String? = null,
    var cardNumber: String? = null,
    var cardBrand: CardBrand? = null,
    var expiration: String? = null,
    var cvv: String? = null,
    var address: CreditCardAddress? = null,
    var status: PaymentInstrumentStatus = PaymentInstrumentStatus.NEW_INSTRUMENT
) : Parcelable {

    /**
     * True only when brand, expiration and cvv are all set; holder name, number and address are
     * not checked.
     */
    fun isCardDataSet(): Boolean {
        return cardBrand != null && expiration != null && cvv != null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(paymentInstrumentId)
            // A null Long can't go through writeLong, so a flag comes first. For example, walletId
            // 42 writes 1 then 42, and null writes only 0.
            if (walletId != null) {
                writeInt(1)
                writeLong(walletId!!)
            } else {
                writeInt(0)
            }
            writeString(cardHolderName)
            writeString(cardNumber)
            if (cardBrand != null) {
                writeInt(1)
                // The brand is stored by enum name, and the reader's CardBrand.valueOf throws
                // IllegalArgumentException if that name isn't a constant.
                writeString(cardBrand!!.name)
            } else {
                writeInt(0)
            }
            writeString(expiration)
            writeString(cvv)
            if (address != null) {
                writeInt(1)
                // The address writes its fields inline here, so the reader must call
                // CreditCardAddress.CREATOR at this same position.
                address!!.writeToParcel(out, flags)
            } else {
                writeInt(0)
            }
            // status is non-null and is always written, which the reader relies on with !!.
            writeString(status.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PendingPaymentAccount> = PaymentAccountCreator()
    }

    class PaymentAccountCreator : Parcelable.Creator<PendingPaymentAccount> {
        override fun createFromParcel(parcel: Parcel): PendingPaymentAccount {
            return with(parcel) {
                val paymentInstrumentId = readString()
                val walletId = if (readInt() != 0) {
                    readLong()
                } else null
                val cardHolderName = readString()
                val cardNumber = readString()
                val cardBrand = if (readInt() != 0) {
                    CardBrand.valueOf(readString()!!)
                } else null
                val expiration = readString()
                val cvv = readString()
                val address = if (readInt() != 0) {
                    CreditCardAddress.CREATOR.createFromParcel(parcel)
                } else null
                val status = PaymentInstrumentStatus.valueOf(readString()!!)
                PendingPaymentAccount(
                    paymentInstrumentId,
                    walletId,
                    cardHolderName,
                    cardNumber,
                    cardBrand,
                    expiration,
                    cvv,
                    address,
                    status
                )
            }
        }

        override fun newArray(size: Int): Array<PendingPaymentAccount?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Missing values become defaults: walletId 0L, brand UNKNOWN and empty strings, while city,
     * state and paymentInstrumentId pass through as they are. For example, a null address gives an
     * empty streetAddress, postalCode and countryCode, and a null city.
     */
    fun toPaymentAccount(): Payment {
        return Payment(
            paymentInstrumentUuid = paymentInstrumentId,
            walletId = walletId ?: 0L,
            cardBrand = cardBrand ?: CardBrand.UNKNOWN,
            cardHolderName = cardHolderName ?: "",
            cardNumber = cardNumber ?: "",
            expiration = expiration ?: "",
            cvv = cvv ?: "",
            streetAddress = address?.streetAddress ?: "",
            city = address?.city,
            stateOrProvince = address?.state,
            postalCode = address?.zipCode ?: "",
            countryCode = address?.countryIsoCode ?: "",
            status = status
        )
    }
}
