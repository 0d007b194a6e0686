/*
 * Holds an access token with its expiry and an optional refresh token, donor id and new-donor
 * flag, mapped from JSON by Gson's serialized names and passed around as a Parcel. hasTokenExpired
 * reports expiry a fixed margin early, and isDonorToken separates tokens carrying a refresh token.
 */
package com.galdatia.android.domain.data.credential

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class GivingCredential(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("access_expiration") val accessExpiration: Long,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("donor_id") val donorId: String? = null,
    @SerializedName("is_new_donor") val isNewDonor: Boolean? = null,
) : Parcelable {

    /**
     * accessExpiration is compared with epoch milliseconds; with an expiry of 1,000,000 the token
     * counts as expired once the clock passes 910,000, 90 seconds before the stated time.
     */
    fun hasTokenExpired(): Boolean =
        accessExpiration - MILLIS_ALLOWED_BEFORE_REFRESH_CALL < System.currentTimeMillis()

    fun isDonorToken(): Boolean = refreshToken != null

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accessToken)
        out.writeLong(accessExpiration)
        out.writeString(refreshToken)
        out.writeString(donorId)
        // Presence flag, followed by the value when present
        if (isNewDonor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isNewDonor) 1 else 0)
        }
    }

    companion object {
        const val MILLIS_ALLOWED_BEFORE_REFRESH_CALL = 90 * 1000 // 1 minute and 30 seconds

        @JvmField
        val CREATOR: Parcelable.Creator<GivingCredential> = GivingCredentialCreator()

    }

    class GivingCredentialCreator : Parcelable.Creator<GivingCredential> {
        /**
         * The first int tells whether isNewDonor was written; only when it is non-zero is a second
         * int read for its value, mirroring writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): GivingCredential = GivingCredential(
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0)

        override fun newArray(size: Int): Array<GivingCredential?> = arrayOfNulls(size)
    }

}
