/*
 * Holds one place of worship's display and donation details and lets Android pass it between
 * components as a Parcel. writeToParcel and PlaceOfWorshipCreator.createFromParcel handle the
 * fields by position, since the parcel carries no field names. The companion exposes the creator
 * as CREATOR and offers preset instances.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PlaceOfWorship(
    val doneeId: String = "",
    val name: String = "",
    val bannerUrl: String = "",
    val officialName: String? = null,
    val pastorAvatarUrl: String = "",
    val isVerified: Boolean = false,
    val isRegistered: Boolean = false,
    val isTaxDeductible: Boolean = false,
    val isFavorite: Boolean = false,
    val description: String = "",
    val shareUrl: String = "",
    val logoUrl: String = "",
    val isTrueHome: Boolean = true,
    val canReceiveDonations: Boolean = false,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Booleans are written as ints, 1 for true and 0 for false. A new field must be written here
     * and read at the same position in createFromParcel, or every later value shifts.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(doneeId)
            writeString(name)
            writeString(bannerUrl)
            // officialName is the only nullable string, so createFromParcel reads it back without
            // a non-null assertion.
            writeString(officialName)
            writeString(pastorAvatarUrl)
            writeInt(if (isVerified) 1 else 0)
            writeInt(if (isRegistered) 1 else 0)
            writeInt(if (isTaxDeductible) 1 else 0)
            writeInt(if (isFavorite) 1 else 0)
            writeString(description)
            writeString(shareUrl)
            writeString(logoUrl)
            writeInt(if (isTrueHome) 1 else 0)
            writeInt(if (canReceiveDonations) 1 else 0)
        }
    }

    class PlaceOfWorshipCreator : Parcelable.Creator<PlaceOfWorship> {
        /**
         * Reads values in constructor order. A null in any non-null string field makes the !!
         * assertion throw, and any nonzero int counts as true.
         */
        override fun createFromParcel(parcel: Parcel): PlaceOfWorship {
            return PlaceOfWorship (
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PlaceOfWorship?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceOfWorship> = PlaceOfWorshipCreator()

        /**
         * EMPTY keeps isTrueHome true because that is the constructor default, unlike suggested().
         */
        val EMPTY = PlaceOfWorship()

        /**
         * A place of worship the donor has not confirmed as home, so the home module asks.
         */
        fun suggested() = PlaceOfWorship(isTrueHome = false)
    }
}
