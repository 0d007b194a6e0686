/*
 * Reads a MergeRequest back as two strings in the order MergeRequest writes them: title, then
 * message.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable

class MergeRequestCreator : Parcelable.Creator<MergeRequest> {
    override fun createFromParcel(parcel: Parcel) : MergeRequest {
        // Either string read as null makes !! throw.
        return MergeRequest(
            title = parcel.readString()!!,
            message = parcel.readString()!!
        )
    }

    override fun newArray(size: Int): Array<MergeRequest?> {
        return arrayOfNulls(size)
    }
}
