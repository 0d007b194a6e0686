/*
 * Wraps any name that is neither null nor blank, and keeps its surrounding whitespace as given.
 */
package com.galdatia.android.model.valueobjects

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class EntityName private constructor(
    val value: String
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EntityName> = ParcelCreator()
        /**
         * Unlike the other factories, this one throws IllegalArgumentException with the rejected
         * text in its message instead of using requireNotNull.
         */
        fun createOrThrow(text: String?): EntityName = createOrNull(text)
            ?: throw IllegalArgumentException("Unable to generate entity name from $text")

        fun createOrNull(text: String?): EntityName? {
            // isNullOrBlank also lets the compiler treat text as non-null on the next line.
            if (text.isNullOrBlank()) return null
            return EntityName(text)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    class ParcelCreator : Parcelable.Creator<EntityName> {
        override fun createFromParcel(source: Parcel): EntityName = EntityName(source.readString()!!)
        override fun newArray(size: Int): Array<EntityName?> = arrayOfNulls(size)
    }
}
