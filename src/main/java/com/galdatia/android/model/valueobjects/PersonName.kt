/*
 * Accepts a person's name only if it has at least two words and none of a set of punctuation
 * symbols, and stores the original untrimmed text.
 */
package com.galdatia.android.model.valueobjects

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.regex.Pattern

@Keep
class PersonName private constructor(
    val value: String) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PersonName> = ParcelCreator()
        fun createOrThrow(text: String?): PersonName = requireNotNull(createOrNull(text))
        fun createOrNull(text: String?): PersonName? {
            if (text.isNullOrBlank()) return null
            val trimmed = text.trim()
            // Splitting the trimmed text avoids empty edge tokens, so " Ada " gives one word and
            // is rejected, while "Ada Lovelace" gives two.
            if (trimmed.split("\\s+".toRegex()).size <= 1) return null
            // find() rejects the text if any listed symbol appears anywhere in it; hyphens,
            // periods and apostrophes are not in the set.
            if (Pattern.compile("[#$%^&*()\\[\\],/{}|<>?~`]").matcher(text)
                    .find()) return null

            return PersonName(text)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    class ParcelCreator : Parcelable.Creator<PersonName> {
        override fun createFromParcel(source: Parcel): PersonName = PersonName(source.readString()!!)
        override fun newArray(size: Int): Array<PersonName?> = arrayOfNulls(size)
    }
}
