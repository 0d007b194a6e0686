/*
 * Holds a card security code exactly as entered, while value exposes only its digits. createOrNull
 * does all the checking for createOrThrow and isValid, and the parcel keeps the original
 * formatting.
 */
package com.galdatia.android.model.valueobjects

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class CreditCardCvv private constructor(private val rawValue: String) : Parcelable {
    /**
     * This is recomputed on each read, so raw "12 3" gives "123".
     */
    val value: String get() = rawValue.stripNonDigits()
    fun toUserReadableString(): String {
        return rawValue
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCardCvv> = ParcelCreator()

        fun createOrThrow(text: String?): CreditCardCvv = requireNotNull(createOrNull(text))

        fun isValid(text: String?): Boolean {
            return createOrNull(text) != null
        }

        fun createOrNull(text: String?): CreditCardCvv? {
            // Only the exact string "000" is rejected here. The length check below counts digits
            // only, so formatted input passes if it holds 3 or 4 digits.
            if (text == null || text == "000") return null

            when (text.stripNonDigits().length) {
                3, 4 -> return CreditCardCvv(text)
                else -> return null
            }
        }

        private fun String.stripNonDigits() = replace("[^0-9]".toRegex(), "")
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rawValue)
    }

    class ParcelCreator : Parcelable.Creator<CreditCardCvv> {
        override fun createFromParcel(source: Parcel) = CreditCardCvv(source.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<CreditCardCvv>(size)
    }
}
