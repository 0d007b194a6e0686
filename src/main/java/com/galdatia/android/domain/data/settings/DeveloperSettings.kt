/*
 * Holds an optional token expiration in milliseconds and parcels it behind a presence flag.
 */
package com.galdatia.android.domain.data.settings

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DeveloperSettings(
    val tokenExpirationMillis: Long? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Parcel has no nullable long, so a 0 or 1 marker comes before the value. A null
        // expiration writes only the marker.
        if (tokenExpirationMillis == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(tokenExpirationMillis)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeveloperSettings> {
            override fun createFromParcel(parcel: Parcel) = DeveloperSettings(
                tokenExpirationMillis = if (parcel.readInt() == 0) null else parcel.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<DeveloperSettings>(size)
        }
    }
}
