/*
 * Holds the token response for a signed-in donor and moves it through Parcels. It also converts it
 * into a GivingCredential whose expiry is an absolute time.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.galdatia.android.domain.data.credential.GivingCredential

@Keep
data class DonorAuth(
    val accessToken: String = "",
    val donorId: String = "",
    val expiresIn: Long = 0,
    val refreshToken: String = "",
    val tokenType: String = "",
    val isNewDonor: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * expiresIn is treated as seconds from now: with expiresIn = 3600 at clock time 1,000,000 ms,
     * the expiry is 1,000,000 + 3,600,000 = 4,600,000 ms. An empty refreshToken becomes null, and
     * tokenType is not passed on.
     */
    fun toGivingCredential(): GivingCredential {
        return GivingCredential(
            accessToken,
            System.currentTimeMillis() + (expiresIn * 1000),
            refreshToken.ifEmpty { null },
            donorId,
            isNewDonor
        )
    }

    /**
     * The field order must match createFromParcel. isNewDonor goes out as 1 or 0, and the read
     * side treats any nonzero int as true.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accessToken)
        out.writeString(donorId)
        out.writeLong(expiresIn)
        out.writeString(refreshToken)
        out.writeString(tokenType)
        out.writeInt(if (isNewDonor) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DonorAuth> = object : Parcelable.Creator<DonorAuth> {
            override fun createFromParcel(source: Parcel): DonorAuth {
                return DonorAuth(
                    source.readString()!!,
                    source.readString()!!,
                    source.readLong(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DonorAuth?> {
                return arrayOfNulls(size)
            }
        }
    }
}
