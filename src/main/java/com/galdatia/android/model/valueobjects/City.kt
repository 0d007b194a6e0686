/*
 * Wraps a non-empty city string as a Parcelable value object; createOrThrow and isValid both go
 * through createOrNull, and Android rebuilds instances from a parcel through CREATOR.
 */
package com.galdatia.android.model.valueobjects

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class City private constructor(
    val value: String
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<City> = ParcelCreator()
        fun createOrThrow(text: String?): City {
            return requireNotNull(createOrNull(text))
        }
        fun isValid(text: String?): Boolean {
            return createOrNull(text) != null
        }
        fun createOrNull(text: String?): City? {
            // Null makes the safe call yield null, which is not false, so both null and "" are
            // rejected, while whitespace-only text such as " " still passes.
            if (text?.isEmpty() != false) return null

            return City(text)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    class ParcelCreator : Parcelable.Creator<City> {
        override fun createFromParcel(source: Parcel): City = City(source.readString()!!)
        override fun newArray(size: Int): Array<City?> = arrayOfNulls(size)
    }
}
