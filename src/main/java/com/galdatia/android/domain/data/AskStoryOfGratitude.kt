/*
 * Carries one flag saying whether an ask is shown, and lets it travel through Android Parcels as a
 * single int.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AskStoryOfGratitude(
    val shouldDisplayAsk: Boolean = false
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Stored as 1 or 0; the reader takes any nonzero int as true.
        out.writeInt(if (shouldDisplayAsk) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AskStoryOfGratitude> {
        override fun createFromParcel(parcel: Parcel) = AskStoryOfGratitude(
            shouldDisplayAsk = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<AskStoryOfGratitude?> = arrayOfNulls(size)
    }
}
