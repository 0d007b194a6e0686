/*
 * Carries one donee's text fields, type and flags, each defaulting to empty or false, and moves it
 * across Android Parcels. writeToParcel writes the fields in constructor order, and
 * FavoriteDoneeCreator reads them back in that same order. The Parcelable framework finds that
 * creator through the static CREATOR field.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.galdatia.android.domain.data.type.DoneeType

@Keep
data class FavoriteDonee(
    val id: String = "",
    val name: String = "",
    val streetAddress: String = "",
    val doneeType: DoneeType = DoneeType.UNKNOWN,
    val isVerified: Boolean = false,
    val isRegistered: Boolean = false,
    val city: String = "",
    val state: String = "",
    val zipCode: String = "",
    val profileImageUrl: String = "",
    val pastorName: String = "",
    val pastorAvatarUrl: String = "",
    val bannerImageUrl: String = "",
    val canReceiveDonations: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(streetAddress)
        // DoneeType writes its own data at this point, so the creator must read it here with
        // DoneeType.CREATOR or every later field shifts.
        doneeType.writeToParcel(parcel, flags)
        // Booleans travel as ints, true as 1 and false as 0; reading treats any nonzero value as
        // true.
        parcel.writeInt(if (isVerified) 1 else 0)
        parcel.writeInt(if (isRegistered) 1 else 0)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zipCode)
        parcel.writeString(profileImageUrl)
        parcel.writeString(pastorName)
        parcel.writeString(pastorAvatarUrl)
        parcel.writeString(bannerImageUrl)
        parcel.writeInt(if (canReceiveDonations) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class FavoriteDoneeCreator: Parcelable.Creator<FavoriteDonee> {
        override fun createFromParcel(parcel: Parcel): FavoriteDonee {
            // Arguments are positional and must follow the write order exactly; each !! throws if
            // a string slot reads back as null.
            return FavoriteDonee(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                DoneeType.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FavoriteDonee?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteDonee> = FavoriteDoneeCreator()
    }
}
