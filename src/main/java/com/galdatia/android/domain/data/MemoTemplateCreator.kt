/*
 * Reads a MemoTemplate back in its write order: the long id, then the description.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable

class MemoTemplateCreator : Parcelable.Creator<MemoTemplate> {
    override fun createFromParcel(parcel: Parcel): MemoTemplate {
        // A null description in the parcel makes !! throw.
        return MemoTemplate(
            id = parcel.readLong(),
            description = parcel.readString()!!
        )
    }

    override fun newArray(size: Int): Array<MemoTemplate?> {
        return arrayOfNulls(size)
    }
}
