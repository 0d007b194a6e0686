/*
 * Carries avatar and tier display data for a token and makes it Parcelable. Nullable fields are
 * written with a presence flag before their value, and createFromParcel reads each flag to decide
 * whether to read a value or produce null.
 */
package com.galdatia.android.domain.data.drp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.galdatia.android.domain.data.home.ModalCogTier

@Keep
data class DRPNewToken(
    val avatarUrl: String = "",
    val avatarInitials: String? = "",
    val tier: ModalCogTier? = null,
    val givingNavButtonVisible: Boolean? = false,
    val hasSeeMoreButton: Boolean? = true
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(avatarUrl)
        // Parcel.writeString accepts null, so avatarInitials needs no presence flag, unlike the
        // fields below.
        out.writeString(avatarInitials)
        // Nullable values are prefixed with a presence flag (0 = null, 1 = present)
        if (tier == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The tier writes its own contents here and is read back through ModalCogTier.CREATOR,
            // so the two sides must stay symmetric.
            tier.writeToParcel(out, flags)
        }

        if (givingNavButtonVisible == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean takes a second Int. For example, false writes 1 then 0, and null writes
            // only a single 0.
            out.writeInt(if (givingNavButtonVisible) 1 else 0)
        }
        if (hasSeeMoreButton == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (hasSeeMoreButton) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DRPNewToken> {
        override fun createFromParcel(parcel: Parcel): DRPNewToken {
            return DRPNewToken(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else ModalCogTier.CREATOR.createFromParcel(parcel),
                parcel.readInt().takeIf { it != 0 }?.let {
                    // Any non-zero value decodes as true, which matches the 1 and 0 written above.
                    parcel.readInt() != 0
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    parcel.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<DRPNewToken?> = arrayOfNulls(size)
    }
}
