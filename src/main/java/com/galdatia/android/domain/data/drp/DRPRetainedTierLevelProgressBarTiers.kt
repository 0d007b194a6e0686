/*
 * Holds one progress bar tier as a badge image URL and a level name, parcelled as those two
 * strings in that order. The parent tier level writes and reads these inline within its own
 * parcel.
 */
package com.galdatia.android.domain.data.drp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DRPRetainedTierLevelProgressBarTiers(

    val badgeImageUrl: String = "",

    val level: String = ""

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(badgeImageUrl)
        out.writeString(level)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DRPRetainedTierLevelProgressBarTiers> =
            object : Parcelable.Creator<DRPRetainedTierLevelProgressBarTiers> {

                // Arguments are evaluated left to right, so the first readString fills
                // badgeImageUrl and the second fills level, matching writeToParcel.
                override fun createFromParcel(parcel: Parcel): DRPRetainedTierLevelProgressBarTiers =
                    DRPRetainedTierLevelProgressBarTiers(parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int): Array<DRPRetainedTierLevelProgressBarTiers?> =
                    arrayOfNulls(size)
            }

        fun create(badgeImageUrl: String, level: String): DRPRetainedTierLevelProgressBarTiers {
            return DRPRetainedTierLevelProgressBarTiers(badgeImageUrl, level)
        }
    }
}
