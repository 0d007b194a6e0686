/*
 * Carries a token and its request hash, both nullable, across Android components as a Parcelable.
 */
package com.galdatia.android.domain.data.security

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IntegrityToken(
    val token: String? = null,
    val requestHash: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * writeString accepts null and readString returns it, so null fields survive the round trip.
     * The write order must match createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(token)
        out.writeString(requestHash)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntegrityToken> =
            object : Parcelable.Creator<IntegrityToken> {
                override fun createFromParcel(parcel: Parcel) = IntegrityToken(
                    token = parcel.readString(),
                    requestHash = parcel.readString(),
                )

                override fun newArray(size: Int) = arrayOfNulls<IntegrityToken>(size)
            }
    }
}
