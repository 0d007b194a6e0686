/*
 * Describes a nearby organization, with its address, image URLs, pastor details, distance text and
 * status flags, and writes it into a Parcel field by field. NearbyOrgCreator reads the fields in
 * exactly this order, so any added, removed or reordered write here needs the matching change
 * there.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.galdatia.android.domain.data.type.DoneeType

@Keep
data class NearbyOrg(
    val id: String = "",
    val name: String = "",
    val streetAddress: String = "",
    val city: String = "",
    val state: String = "",
    val zipCode: String = "",
    val profileImageUrl: String = "",
    val pastorAvatarUrl: String = "",
    val bannerImageUrl: String = "",
    val doneeType: DoneeType = DoneeType.CHURCH,
    val isVerified: Boolean = false,
    val isRegistered: Boolean = false,
    val pastorName: String = "",
    val distance: String = "",
    val canReceiveDonations: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NearbyOrg> = NearbyOrgCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(streetAddress)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(zipCode)
        dest.writeString(profileImageUrl)
        dest.writeString(pastorAvatarUrl)
        dest.writeString(bannerImageUrl)
        // The donee type writes itself between the strings, and its own layout decides how much
        // the creator reads at this point.
        doneeType.writeToParcel(dest, flags)
        // Booleans are stored as ints: 1 for true, 0 for false.
        dest.writeInt(if (isVerified) 1 else 0)
        dest.writeInt(if (isRegistered) 1 else 0)
        dest.writeString(pastorName)
        dest.writeString(distance)
        dest.writeInt(if (canReceiveDonations) 1 else 0)
    }
}
