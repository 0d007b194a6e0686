/*
 * Holds a single session flag, whether the WebView cache should be cleared, which defaults to
 * true, and parcels it by hand as one int.
 */
package com.galdatia.android.domain.data.settings

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SessionSettings(
    val shouldClearWebViewCache: Boolean = true
) : Parcelable {
    companion object {
        @get:JvmName("getDefault")
        val DEFAULT = SessionSettings()

        @JvmField
        val CREATOR = object : Parcelable.Creator<SessionSettings> {
            // Reads the single int written by writeToParcel, and any non-zero value becomes true.
            override fun createFromParcel(parcel: Parcel): SessionSettings {
                return SessionSettings(
                    shouldClearWebViewCache = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SessionSettings?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Stays true only while shouldClearWebViewCache keeps its default of true.
     */
    fun isDefault(): Boolean = this == DEFAULT

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (shouldClearWebViewCache) 1 else 0)
    }
}
