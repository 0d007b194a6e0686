/*
 * Holds one trending cause's id, name and three image references, and lets it pass through an
 * Android Parcel; writeToParcel and the nested creator must handle the five strings in the same
 * order.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TrendingCause(
    val id: String = "",
    val name: String = "",
    val heroImage: String = "",
    val thumbnailImage: String = "",
    val spotImage: String = "",
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Every field is a non-null String, so each written string is present and the creator's
     * non-null reads always succeed on a parcel written here.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(heroImage)
        out.writeString(thumbnailImage)
        out.writeString(spotImage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrendingCause> = TrendingCauseCreator()
    }

    class TrendingCauseCreator : Parcelable.Creator<TrendingCause> {
        override fun createFromParcel(parcel: Parcel): TrendingCause = TrendingCause(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<TrendingCause?> = arrayOfNulls(size)
    }
}
