/*
 * Reads a NearbyOrg back in the order NearbyOrg.writeToParcel wrote it: nine strings, the donee
 * type, two flag ints, two more strings and a final flag int.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import com.galdatia.android.domain.data.type.DoneeType

class NearbyOrgCreator : Parcelable.Creator<NearbyOrg> {
    override fun createFromParcel(parcel: Parcel): NearbyOrg {
        // Named arguments are evaluated in the order written, so this order is the read order. Any
        // nonzero int reads as true, and a null string makes !! throw.
        return NearbyOrg(
            id = parcel.readString()!!,
            name = parcel.readString()!!,
            streetAddress = parcel.readString()!!,
            city = parcel.readString()!!,
            state = parcel.readString()!!,
            zipCode = parcel.readString()!!,
            profileImageUrl = parcel.readString()!!,
            pastorAvatarUrl = parcel.readString()!!,
            bannerImageUrl = parcel.readString()!!,
            doneeType = DoneeType.CREATOR.createFromParcel(parcel),
            isVerified = parcel.readInt() != 0,
            isRegistered = parcel.readInt() != 0,
            pastorName = parcel.readString()!!,
            distance = parcel.readString()!!,
            canReceiveDonations = parcel.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<NearbyOrg?> {
        return arrayOfNulls(size)
    }
}
