/*
 * Wraps a two-letter country code and parcels it as one string; the companion's factories check
 * raw input and either return null, fall back to "US", or throw.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Locale
import java.util.regex.Pattern

@Keep
data class CountryIsoCode(val value: String) : Parcelable {

    /**
     * Compares case-sensitively, so only uppercase "CA" matches.
     */
    val isCanadaCode get() = value == "CA"

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountryIsoCode> = object : Parcelable.Creator<CountryIsoCode> {
            override fun createFromParcel(parcel: Parcel): CountryIsoCode {
                return CountryIsoCode(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CountryIsoCode?> {
                return arrayOfNulls(size)
            }
        }

        // Two letters, checked case-insensitively
        private fun isValidFormat(value: String?): Boolean {
            // Null input falls through to the elvis and returns false.
            return value?.uppercase(Locale.getDefault())?.let {
                Pattern.compile("^[A-Z]{2}$").matcher(it).matches()
            } ?: false
        }

        fun fromValueOrNull(value: String?): CountryIsoCode? {
            // Accepted values keep their given case, so "ca" yields CountryIsoCode("ca").
            return if (value.isNullOrEmpty() || !isValidFormat(value)) null else CountryIsoCode(value)
        }

        fun fromValueOrDefault(value: String?): CountryIsoCode {
            return if (value.isNullOrEmpty() || !isValidFormat(value)) DEFAULT else CountryIsoCode(value)
        }

        fun fromValueOrThrow(value: String?): CountryIsoCode {
            // Throws for badly formed input as well as null, so "USA" also fails.
            return fromValueOrNull(value) ?: throw IllegalArgumentException("Required value was null.")
        }

        fun getDefault(): CountryIsoCode = DEFAULT

        /**
         * Shared "US" instance behind getDefault, fromValueOrDefault and Country's default
         * isoCode.
         */
        private val DEFAULT = CountryIsoCode("US")
    }
}
