/*
 * Accepts an address only when the whole string matches one pattern, and stores the text
 * unchanged; isValid and createOrThrow both go through createOrNull.
 */
package com.galdatia.android.model.valueobjects

import android.os.Parcel
import android.os.Parcelable
import java.util.regex.Pattern

class EmailAddress private constructor(
    val value: String) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EmailAddress> = ParcelCreator()
        fun createOrThrow(text: String?): EmailAddress = requireNotNull(createOrNull(text))
        fun isValid(text: String?): Boolean {
            return createOrNull(text) != null
        }
        fun createOrNull(text: String?): EmailAddress? {
            text ?: return null
            if (!Pattern.compile("[\\p{L}0-9+._%\\-]{1,256}" +
                        "@" +
                        "[\\p{L}0-9][\\p{L}0-9\\-]{0,64}" +
                        "(" +
                        "\\.[\\p{L}0-9][\\p{L}0-9\\-]{0,25}" +
                        ")+")
                    .matcher(text).matches()) return null

            return EmailAddress(text)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    class ParcelCreator : Parcelable.Creator<EmailAddress> {
        override fun createFromParcel(source: Parcel): EmailAddress = EmailAddress(source.readString()!!)
        override fun newArray(size: Int): Array<EmailAddress?> = arrayOfNulls(size)
    }
}
