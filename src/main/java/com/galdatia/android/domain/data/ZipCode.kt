/*
 * Wraps a postal code string that may be null, built only through the companion factories or the
 * parcel creator, with a per-country validity check kept separate from construction.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.Locale

@Keep
class ZipCode private constructor(val value: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZipCode> = ZipCodeCreator()

        /**
         * Null input yields null instead of a ZipCode holding null.
         */
        fun ofNullable(zipCodeValue: String?): ZipCode? = zipCodeValue?.let { ZipCode(it) }

        /**
         * Both null and "" become "00000", a value isValidPostalCode rejects for "US".
         */
        fun ofOrDefault(zipCodeValue: String?): ZipCode =
            ZipCode(if (zipCodeValue.isNullOrEmpty()) "00000" else zipCodeValue)

        // Only US and Canadian codes are checked; any other country is accepted as is.
        fun isValidPostalCode(postalCode: String?, countryIsoCode: String): Boolean =
            when (countryIsoCode) {
                "US" -> postalCode != null && postalCode.length == 5
                        && !postalCode.any { !it.isDigit() } && postalCode != "00000"

                "CA" -> {
                    if (postalCode != null) {
                        // Bars D, F, I, O, Q and U anywhere, limits the first letter to A–Y and
                        // allows one optional middle space, so "k1a 0b1" passes once uppercased.
                        val regex = Regex("^(?!.*[DFIOQU])[A-Y][0-9][A-Z] ?[0-9][A-Z][0-9]")
                        postalCode.uppercase(Locale.CANADA).matches(regex)
                    } else false
                }

                else -> true
            }
    }

    class ZipCodeCreator : Parcelable.Creator<ZipCode> {
        override fun createFromParcel(parcel: Parcel): ZipCode = ZipCode(parcel.readString())

        override fun newArray(size: Int): Array<ZipCode?> = arrayOfNulls(size)
    }
}
