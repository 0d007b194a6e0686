/*
 * Holds a card payment instrument with its billing address and status, and makes it Parcelable;
 * writeToParcel writes the fields in declaration order, storing both enums by name, and the
 * CREATOR companion reads them positionally in that same order, so adding or reordering a field
 * means changing both methods together.
 */
package com.galdatia.android.domain.data.payment

import payment.PaymentInstrumentStatus

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Payment(
  val paymentInstrumentUuid: String? = null,
  val walletId: Long = 0,
  val cardBrand: CardBrand = CardBrand.UNKNOWN,
  val cardHolderName: String = "",
  val cardNumber: String = "",
  val expiration: String = "01/13",
  val cvv: String = "",
  val streetAddress: String = "",
  val city: String? = null,
  val stateOrProvince: String? = null,
  val postalCode: String = "",
  val countryCode: String = "USA",
  val status: PaymentInstrumentStatus
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(paymentInstrumentUuid)
    dest.writeLong(walletId)
    // Stored by name so the reader can rebuild it with valueOf, which throws on an unrecognised
    // name.
    dest.writeString(cardBrand.name)
    dest.writeString(cardHolderName)
    dest.writeString(cardNumber)
    dest.writeString(expiration)
    dest.writeString(cvv)
    dest.writeString(streetAddress)
    dest.writeString(city)
    dest.writeString(stateOrProvince)
    dest.writeString(postalCode)
    dest.writeString(countryCode)
    dest.writeString(status.name)
  }

  companion object CREATOR : Parcelable.Creator<Payment> {
    override fun createFromParcel(parcel: Parcel): Payment {
      // Arguments are positional and must match the write order; the !! reads throw on null, while
      // the uuid, city and state stay nullable.
      return Payment(
          parcel.readString(),
          parcel.readLong(),
          CardBrand.valueOf(parcel.readString()!!),
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString(),
          parcel.readString(),
          parcel.readString()!!,
          parcel.readString()!!,
          PaymentInstrumentStatus.valueOf(parcel.readString()!!)
      )
    }

    override fun newArray(size: Int): Array<Payment?> {
      return arrayOfNulls(size)
    }
  }
}
