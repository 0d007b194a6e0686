/*
 * Wraps a non-empty street address exactly as typed; it is built through createOrNull or
 * createOrThrow and rebuilt from a parcel through CREATOR.
 */
package com.galdatia.android.model.valueobjects

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class StreetAddress private constructor(
    val value: String) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StreetAddress> = ParcelCreator()
        fun createOrThrow(text: String?): StreetAddress = requireNotNull(createOrNull(text))
        fun createOrNull(text: String?): StreetAddress? {
            // Null and "" are both rejected because a null safe call is not equal to false, while
            // whitespace-only text is accepted.
            if (text?.isEmpty() != false) return null

            return StreetAddress(text)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    class ParcelCreator : Parcelable.Creator<StreetAddress> {
        override fun createFromParcel(source: Parcel): StreetAddress = StreetAddress(source.readString()!!)
        override fun newArray(size: Int): Array<StreetAddress?> = arrayOfNulls(size)
    }
}
