/*
 * Holds a merge request's title and message, both defaulting to empty, and writes them to a Parcel
 * as two strings, title first, for MergeRequestCreator to read.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MergeRequest(
    val title: String = "",
    val message: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MergeRequest> = MergeRequestCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
    }
}
