/*
 * Carries the fields of a signed-in Google account, each nullable, across Android Parcels;
 * writeToParcel and the nested creator handle the six strings in one fixed order, so reordering
 * either side breaks the other.
 */
package com.galdatia.android.domain.data.auth

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class GoogleAccount(
    val id: String?,
    val idToken: String?,
    val displayName: String?,
    val email: String?,
    val photoUrl: String?,
    val serverAuthCode: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(idToken)
        out.writeString(displayName)
        out.writeString(email)
        out.writeString(photoUrl)
        out.writeString(serverAuthCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoogleAccount> = GoogleAccountCreator()
    }

    class GoogleAccountCreator : Parcelable.Creator<GoogleAccount> {
        /**
         * Reads are not null-checked, so a field written as null comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): GoogleAccount = GoogleAccount(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<GoogleAccount?> = arrayOfNulls(size)
    }
}
