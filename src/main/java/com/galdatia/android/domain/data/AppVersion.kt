/*
 * Holds three version strings and parcels them as three strings, in field order.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AppVersion(
    val status: String = "",
    val supportedVersion: String = "",
    val lastVersion: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status)
        out.writeString(supportedVersion)
        out.writeString(lastVersion)
    }

    class Creator : Parcelable.Creator<AppVersion> {
        override fun createFromParcel(parcel: Parcel): AppVersion {
            // The arguments are positional, so the reads must stay in the order status,
            // supportedVersion, lastVersion. Each !! throws a NullPointerException if the parcel
            // holds a null string at that position.
            return AppVersion(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AppVersion?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppVersion> = Creator()
    }
}
