/*
 * Carries a donor's profile and contact details as a read-only value that can travel through
 * Android Parcels. writeToParcel and CREATOR.createFromParcel must agree on one fixed
 * twelve-string order, and getEmpty hands out a single shared default instance.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Donor(
    val id: String = "",
    val name: String = "",
    val initials: String? = null,
    val email: String = "",
    val phone: String? = null,
    val streetAddress: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    val imageUrl: String? = null,
    val phoneCountry: String? = null,
    val addressCountry: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all twelve properties in constructor order; createFromParcel reads them back by
     * position, so adding, removing or reordering a field here must be mirrored there.
     */
    override fun writeToParcel(out: Parcel, dest: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(initials)
        out.writeString(email)
        out.writeString(phone)
        out.writeString(streetAddress)
        out.writeString(city)
        out.writeString(state)
        out.writeString(zip)
        out.writeString(imageUrl)
        out.writeString(phoneCountry)
        out.writeString(addressCountry)
    }

    companion object {
        /**
         * Built once with every default, so getEmpty returns the same instance on each call;
         * sharing works because every property is a val.
         */
        private val EMPTY = Donor()

        @JvmField
        val CREATOR: Parcelable.Creator<Donor> = object :
            Parcelable.Creator<Donor> {
            override fun createFromParcel(`in`: Parcel): Donor {
                // Arguments are positional and match the write order; id, name and email use !!,
                // so null in those slots throws instead of building a Donor.
                return Donor(
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString(),
                    `in`.readString()!!,
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<Donor?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * @return empty donor.
         */
        fun getEmpty(): Donor {
            return EMPTY
        }
    }
}
