/*
 * Holds a card billing address and moves it through an Android Parcel as five strings in a fixed
 * order. writeToParcel and AddressCreator must keep that order in step. create is the path for
 * loose optional input: it builds an address only when street, zip and country are all present.
 */
package com.galdatia.android.domain.garvivo

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CreditCardAddress(
    val streetAddress: String,
    val city: String?,
    val state: String?,
    val zipCode: String,
    val countryIsoCode: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel reads are positional, so reordering these writes without changing createFromParcel
     * shifts every field into the wrong property.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(streetAddress)
            writeString(city)
            writeString(state)
            writeString(zipCode)
            writeString(countryIsoCode)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCardAddress> = AddressCreator()

        /**
         * For example, create("1 Main St", null, null, "12345", "US") gives an address, but a null
         * zipCode returns null whatever the other arguments are.
         */
        fun create(streetAddress: String?,
                   city: String?,
                   state: String?,
                   zipCode: String?,
                   countryIsoCode: String?): CreditCardAddress? {
            return when {
                streetAddress == null -> null
                zipCode == null -> null
                countryIsoCode == null -> null
                else -> CreditCardAddress(streetAddress, city, state, zipCode, countryIsoCode)
            }
        }
    }

    class AddressCreator : Parcelable.Creator<CreditCardAddress> {
        /**
         * The !! on the first, fourth and fifth reads throws if the parcel holds null there;
         * writeToParcel writes non-null values in those slots.
         */
        override fun createFromParcel(parcel: Parcel): CreditCardAddress {
            return with(parcel) {
                CreditCardAddress(
                    readString()!!,
                    readString(),
                    readString(),
                    readString()!!,
                    readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<CreditCardAddress?> {
            return arrayOfNulls(size)
        }
    }
}
