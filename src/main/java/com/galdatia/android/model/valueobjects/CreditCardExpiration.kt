/*
 * Validates a card expiry typed as a month followed by a two-digit year, and stores just its four
 * digits. createOrNull needs both isWellFormed and isNotExpired to pass, and toUserReadableString
 * turns the stored digits back into MM/YY.
 */
package com.galdatia.android.model.valueobjects

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Calendar

@Keep
class CreditCardExpiration private constructor(private val rawValue: String) : Parcelable {
    val value: String get() = rawValue.stripNonDigits()
    fun toUserReadableString(): String {
        // This relies on rawValue holding exactly four digits, as stored by createOrNull; for
        // example, "0827" becomes "08/27".
        val month = rawValue.substring(0, 2)
        val year = rawValue.substring(2)
        return "$month/$year"
    }

    companion object {
        private fun String.stripNonDigits() = replace("[^0-9]".toRegex(), "")
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCardExpiration> = ParcelCreator()

        fun createOrThrow(text: String?): CreditCardExpiration =
            requireNotNull(createOrNull(text))

        fun isValid(text: String?): Boolean {
            return createOrNull(text) != null
        }

        fun createOrNull(text: String?): CreditCardExpiration? {
            if (!isWellFormed(text) || !isNotExpired(text)) return null

            return CreditCardExpiration(
                if (text == null) "" else text.stripNonDigits()
            )
        }

        fun isNotExpired(text: String?): Boolean {
            text ?: return false
            val numberPart = text.stripNonDigits()
            if (numberPart.length != 4) return false
            // Parsing cannot throw here because only digits remain, and a month of 00 or 13 fails
            // the next check.
            val month = numberPart.substring(0, 2).toInt()
            if (month !in 1..12) return false
            val currentYear: Int = Calendar.getInstance()[Calendar.YEAR]
            // Calendar.MONTH counts from 0, so adding 1 lines it up with the 1-based month the
            // user typed.
            val currentMonth: Int = Calendar.getInstance()[Calendar.MONTH] + 1
            // Expand the two-digit year into the current century
            val fullYear = numberPart.substring(2).toInt() + currentYear - currentYear % 100
            if (fullYear < currentYear) return false
            // A card that expires in the current month still passes; only earlier months of the
            // current year fail.
            if (fullYear == currentYear && month < currentMonth) return false
            return true
        }

        fun isWellFormed(text: String?): Boolean {
            text ?: return false
            val numberPart = text.stripNonDigits()
            if (numberPart.length != 4) return false
            val month = numberPart.substring(0, 2).toInt()
            if (month !in 1..12) return false
            val year = numberPart.substring(2).toInt()
            // Years 00 to 09 are rejected, so "0105" counts as malformed even though its month is
            // valid.
            if (year !in 10..99) return false
            return true
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rawValue)
    }
    class ParcelCreator : Parcelable.Creator<CreditCardExpiration> {
        override fun createFromParcel(source: Parcel) = CreditCardExpiration(source.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<CreditCardExpiration>(size)
    }
}
