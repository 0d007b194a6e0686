/*
 * Holds a stored payment card's identity, cardholder and billing fields, and flattens them into an
 * Android Parcel so the object can pass between components. writeToParcel writes all eighteen
 * constructor fields in a fixed order. PaymentInstrumentCreator reads them back in that same
 * order, so the two lists must always change together. isExpired passes the expiration month and
 * year to isDateBeforeToday.
 */
package com.galdatia.android.domain.data.payment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.format.isDateBeforeToday

@Keep
data class PaymentInstrument(
  val id: String = "",
  val walletId: Long = 0L,
  val isPreferred: Boolean = false,
  val type: String = "",
  val cardholderName: String = "",
  val cardBrand: CardBrand = CardBrand.UNKNOWN,
  val maskedNumber: String = "",
  val last4: String = "",
  val expirationMonth: Int = 1,
  val expirationYear: Int = 1900,
  val address1: String = "",
  val address2: String = "",
  val city: String = "",
  val region: String = "",
  val country: String = "",
  val postalCode: String = "",
  val createdAt: Long = 0L,
  val lastUsedAt: Long = 0L
) : Parcelable {

  /**
   * Whether the card is expired, judged from its expiration month and year.
   */
  val isExpired: Boolean
    get() = isDateBeforeToday(expirationMonth, expirationYear)

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeLong(walletId)
    // Parcel gets an int here: true is written as 1, and the reader treats any nonzero value as
    // true.
    out.writeInt(if (isPreferred) 1 else 0)
    out.writeString(type)
    out.writeString(cardholderName)
    // The brand travels as its enum constant name, for example UNKNOWN. CardBrand.valueOf turns it
    // back and throws if no constant by that name exists, so renaming a constant affects parcels
    // already written.
    out.writeString(cardBrand.name)
    out.writeString(maskedNumber)
    out.writeString(last4)
    out.writeInt(expirationMonth)
    out.writeInt(expirationYear)
    out.writeString(address1)
    out.writeString(address2)
    out.writeString(city)
    out.writeString(region)
    out.writeString(country)
    out.writeString(postalCode)
    out.writeLong(createdAt)
    out.writeLong(lastUsedAt)
  }

  class PaymentInstrumentCreator : Parcelable.Creator<PaymentInstrument> {
    override fun createFromParcel(parcel: Parcel): PaymentInstrument {
      // Each read must match the type and position of the write in writeToParcel. The string reads
      // are asserted non-null because every string property written is non-nullable.
      return PaymentInstrument(
        id = parcel.readString()!!,
        walletId = parcel.readLong(),
        isPreferred = parcel.readInt() != 0,
        type = parcel.readString()!!,
        cardholderName = parcel.readString()!!,
        cardBrand = CardBrand.valueOf(parcel.readString()!!),
        maskedNumber = parcel.readString()!!,
        last4 = parcel.readString()!!,
        expirationMonth = parcel.readInt(),
        expirationYear = parcel.readInt(),
        address1 = parcel.readString()!!,
        address2 = parcel.readString()!!,
        city = parcel.readString()!!,
        region = parcel.readString()!!,
        country = parcel.readString()!!,
        postalCode = parcel.readString()!!,
        createdAt = parcel.readLong(),
        lastUsedAt = parcel.readLong()
      )
    }

    override fun newArray(size: Int): Array<PaymentInstrument?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PaymentInstrument> = PaymentInstrumentCreator()
  }
}
