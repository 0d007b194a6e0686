/*
 * Holds six integer color values and makes them Parcelable by writing each one as an Int in
 * declaration order, then rebuilding the object by reading six Ints back in that same positional
 * order.
 */
package com.galdatia.android.domain.data.drp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DRPColors(
    val heart: Int = 0,
    val text: Int = 0,
    val border: Int = 0,
    val progressBar: Int = 0,
    val backgroundGradient: Int = 0,
    val background: Int = 0,
) : Parcelable {

    override fun describeContents(): Int = 0
    /**
     * The write order here must match the argument order in createFromParcel exactly; since every
     * field is an Int, a reordering would not fail but would silently swap colors after a round
     * trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(heart)
        out.writeInt(text)
        out.writeInt(border)
        out.writeInt(progressBar)
        out.writeInt(backgroundGradient)
        out.writeInt(background)
    }

    companion object CREATOR : Parcelable.Creator<DRPColors> {
        override fun createFromParcel(parcel: Parcel): DRPColors {
            return DRPColors(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls that the Parcelable framework fills in itself.
         */
        override fun newArray(size: Int): Array<DRPColors?> = arrayOfNulls(size)
    }
}
