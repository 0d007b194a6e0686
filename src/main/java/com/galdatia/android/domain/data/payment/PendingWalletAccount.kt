/*
 * Carries card details as entered (brand, number, expiration text and CVV) and passes them through
 * an Android Parcel. writeToParcel and PendingWalletAccountCreator share one fixed four-string
 * order, with the brand written as its enum name.
 */
package com.galdatia.android.domain.data.payment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PendingWalletAccount(
  val cardBrand: CardBrand,
  val cardNumber: String,
  val expiration: String,
  val cvv: String
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(cardBrand.name)
    out.writeString(cardNumber)
    out.writeString(expiration)
    out.writeString(cvv)
  }

  class PendingWalletAccountCreator : Parcelable.Creator<PendingWalletAccount> {
    /**
     * Reads follow the write order exactly. valueOf needs the stored name to match a current
     * CardBrand constant.
     */
    override fun createFromParcel(parcel: Parcel): PendingWalletAccount {
      return PendingWalletAccount(
        cardBrand = CardBrand.valueOf(parcel.readString()!!),
        cardNumber = parcel.readString()!!,
        expiration = parcel.readString()!!,
        cvv = parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<PendingWalletAccount?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    /**
     * The static CREATOR field is what the Parcelable framework uses to rebuild instances.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<PendingWalletAccount> = PendingWalletAccountCreator()
  }
}
