/*
 * Bundles three display flags as a Parcelable value, with a shared all-false default from
 * getEmpty.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DonorFlags(
    val shouldShowAnnouncement: Boolean = false,
    val shouldShowLatestTier: Boolean = false,
    val shouldShowIntroduction: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each Boolean is written as an int, 1 or 0, in declaration order; createFromParcel reads the
     * three ints in that same order and maps nonzero to true.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (shouldShowAnnouncement) 1 else 0)
        out.writeInt(if (shouldShowLatestTier) 1 else 0)
        out.writeInt(if (shouldShowIntroduction) 1 else 0)
    }

    companion object {
        /**
         * The all-false default, created once and returned by getEmpty on every call.
         */
        private val EMPTY = DonorFlags()

        @JvmField
        val CREATOR: Parcelable.Creator<DonorFlags> = object :
            Parcelable.Creator<DonorFlags> {
            override fun createFromParcel(`in`: Parcel): DonorFlags {
                return DonorFlags(
                    `in`.readInt() != 0,
                    `in`.readInt() != 0,
                    `in`.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DonorFlags?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * @return empty donor flags.
         */
        fun getEmpty(): DonorFlags {
            return EMPTY
        }
    }
}
