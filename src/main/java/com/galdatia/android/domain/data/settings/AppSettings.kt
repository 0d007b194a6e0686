/*
 * Holds three app-level flags and parcels each one as an int, 1 for true and 0 for false.
 */
package com.galdatia.android.domain.data.settings

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AppSettings(
    val canRestoreBackup: Boolean = true,
    val isDonationPermissionDeniedForever: Boolean = false,
    val isLocationPermissionDeniedForever: Boolean = false
) : Parcelable {

    /**
     * Compares all three fields against DEFAULT through data-class equality. It is true only when
     * backup restore is allowed and neither permission is denied forever.
     */
    fun isDefault() = this == DEFAULT

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (canRestoreBackup) 1 else 0)
        out.writeInt(if (isDonationPermissionDeniedForever) 1 else 0)
        out.writeInt(if (isLocationPermissionDeniedForever) 1 else 0)
    }

    companion object {
        val DEFAULT = AppSettings()

        @JvmField
        val CREATOR: Parcelable.Creator<AppSettings> = object : Parcelable.Creator<AppSettings> {
            // Any nonzero int reads as true. The reads follow the write order: canRestoreBackup,
            // then donation, then location.
            override fun createFromParcel(parcel: Parcel) = AppSettings(
                canRestoreBackup = parcel.readInt() != 0,
                isDonationPermissionDeniedForever = parcel.readInt() != 0,
                isLocationPermissionDeniedForever = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<AppSettings>(size)
        }
    }
}
