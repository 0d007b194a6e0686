/*
 * Holds one address suggestion, a place id plus primary and secondary display text, that Android
 * can pass through a Parcel. writeToParcel writes the three strings in declaration order, and
 * CREATOR reads them back in that same order.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import androidx.annotation.Keep

@Keep
data class PlaceAddressSuggestion(
    var placeId: String,
    var primaryText: String,
    var secondaryText: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Creator<PlaceAddressSuggestion> = object : Creator<PlaceAddressSuggestion> {
            override fun createFromParcel(parcel: Parcel): PlaceAddressSuggestion {
                // Each readString result is asserted non-null with !!, so a parcel holding a null
                // string at any of the three positions makes this throw NullPointerException.
                return PlaceAddressSuggestion(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PlaceAddressSuggestion?> {
                return arrayOfNulls(size)
            }

        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(placeId)
        out.writeString(primaryText)
        out.writeString(secondaryText)
    }

}
