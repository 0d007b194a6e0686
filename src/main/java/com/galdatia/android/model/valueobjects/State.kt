/*
 * Wraps a non-empty state string and offers two lookups: the abbreviation length for a country
 * code, and whether an abbreviation is in a list the caller supplies.
 */
package com.galdatia.android.model.valueobjects

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class State private constructor(
    val value: String
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<State> = ParcelCreator()
        fun createOrNull(text: String?): State? {
            if (text?.isEmpty() != false) return null

            return State(text)
        }

        /**
         * Only "US" has a known length, which is 2; every other code, and null, yields null.
         */
        fun abbreviationLength(code: String?): Int? =
            when (code) {
                "US" -> 2
                else -> null
            }

        fun isKnownAbbreviation(abbr: String?, stateAbbreviations: Array<String>): Boolean {
            // Only the candidate is uppercased, so the list must hold uppercase entries to match,
            // and a null abbreviation never matches.
            return stateAbbreviations.contains(abbr?.uppercase())
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    class ParcelCreator : Parcelable.Creator<State> {
        override fun createFromParcel(source: Parcel): State = State(source.readString()!!)
        override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
    }
}
