/*
 * Describes a thank-you card: its type, the user's name and a group with an optional leader. The
 * card is flattened into a parcel as strings plus one int flag. CREATOR reads these back in the
 * same order that writeToParcel writes them.
 */
package com.galdatia.android.domain.data.thankyou

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cardtype.ThankYouCardType

/**
 * hasGpLeader defaults to whether gpLeaderName has any text. For example, null or "" gives false
 * and "x" gives true. An explicit argument overrides this default.
 */
@Keep
data class ThankYouCard(
        val type: ThankYouCardType = ThankYouCardType.THANK_YOU,
        val userName: String = "",
        val gpLeaderName: String? = null,
        val gpName: String = "",
        val gpImageUrl: String = "",
        val hasGpLeader: Boolean = !gpLeaderName.isNullOrEmpty()
): Parcelable {

        companion object CREATOR : Parcelable.Creator<ThankYouCard> {
                /**
                 * The !! reads hold for parcels written by writeToParcel, because those fields are
                 * non-null strings there. valueOf throws if the stored name matches no
                 * ThankYouCardType constant.
                 */
                override fun createFromParcel(parcel: Parcel): ThankYouCard {
                        return ThankYouCard(
                                type = ThankYouCardType.valueOf(parcel.readString()!!),
                                userName = parcel.readString()!!,
                                gpLeaderName = parcel.readString(),
                                gpName = parcel.readString()!!,
                                gpImageUrl = parcel.readString()!!,
                                hasGpLeader = parcel.readInt() != 0
                        )
                }

                override fun newArray(size: Int): Array<ThankYouCard?> {
                        return arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(type.name)
                parcel.writeString(userName)
                parcel.writeString(gpLeaderName)
                parcel.writeString(gpName)
                parcel.writeString(gpImageUrl)
                // The flag is stored rather than recomputed, so an explicitly passed hasGpLeader
                // that disagrees with gpLeaderName survives the round trip.
                parcel.writeInt(if (hasGpLeader) 1 else 0)
        }
}
