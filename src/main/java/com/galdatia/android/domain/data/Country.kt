/*
 * Describes a country and sends it through an Android Parcel with its CountryIsoCode nested
 * inline; createCountry builds one from possibly missing values, substituting the United States
 * when the phone code or name is blank or names it.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Country(
    val flagImageUrl: String = "",
    val isoCode: CountryIsoCode = CountryIsoCode.getDefault(),
    val phoneCode: String = "",
    val name: String = ""
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(flagImageUrl)
        // No null marker is written, so the reader always rebuilds the code with
        // CountryIsoCode.CREATOR at this same position.
        isoCode.writeToParcel(out, flags)
        out.writeString(phoneCode)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = object : Parcelable.Creator<Country> {
            override fun createFromParcel(parcel: Parcel) = Country(
                flagImageUrl = parcel.readString()!!,
                isoCode = CountryIsoCode.CREATOR.createFromParcel(parcel),
                phoneCode = parcel.readString()!!,
                name = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
        }

        // Falls back to the United States when the given values are missing or refer to it
        fun createCountry(
            phoneCode: String?,
            name: String?,
            flagImageUrl: String?,
            isoCodeValue: String?
        ): Country {
            // The fallback takes the United States' isoCode too, so createCountry(null, "Canada",
            // url, "CA") gives "+1", "United States" and "US".
            return if (phoneCode.isNullOrBlank() || phoneCode == "United States"
                || name == "United States" || name.isNullOrBlank() || phoneCode == "USA"
            ) {
                // The flag URL comes from the argument even here, with null becoming empty.
                Country(
                    flagImageUrl = flagImageUrl ?: "",
                    isoCode = CountryIsoCode.getDefault(),
                    phoneCode = "+1",
                    name = "United States"
                )
            } else {
                // A code that is not two letters, such as "GBR", falls back to "US" while the
                // given name and phone code are kept.
                Country(
                    flagImageUrl = flagImageUrl ?: "",
                    isoCode = CountryIsoCode.fromValueOrDefault(isoCodeValue),
                    phoneCode = phoneCode,
                    name = name
                )
            }
        }
    }
}
