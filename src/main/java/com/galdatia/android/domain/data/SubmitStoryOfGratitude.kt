/*
 * Holds a story of gratitude's message and title for Parcel transport; both strings are parcelled
 * message first, then title.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SubmitStoryOfGratitude(
    val message: String = "",
    val title: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
        out.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<SubmitStoryOfGratitude> {
        override fun createFromParcel(parcel: Parcel): SubmitStoryOfGratitude {
            // Reading order must stay message then title; because both fields are strings,
            // swapping them would silently exchange the values.
            return SubmitStoryOfGratitude(
                message = parcel.readString()!!,
                title = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SubmitStoryOfGratitude?> {
            return arrayOfNulls(size)
        }
    }
}
