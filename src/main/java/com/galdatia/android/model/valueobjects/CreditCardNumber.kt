/*
 * Recognises a card number by its leading digits and its digit count, and records the matched
 * CardType next to the text as typed, while value gives the digits alone. createOrThrow and
 * isValid both rely on createOrNull. writeToParcel writes the raw text and then the enum name, and
 * the creator reads them back in that same order.
 */
package com.galdatia.android.model.valueobjects

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class CreditCardNumber private constructor(
    private val rawValue: String,
    val type: CardType
) : Parcelable {
    fun toUserReadableString(): String {
        return rawValue
    }

    val value: String get() = rawValue.stripNonDigits()

    enum class CardType {
        VISA, MASTERCARD, AMERICAN_EXPRESS, DISCOVER
    }

    companion object {
        private fun String.stripNonDigits() = replace("[^0-9]".toRegex(), "")
        @JvmField val CREATOR: Parcelable.Creator<CreditCardNumber> = ParcelCreator()
        fun createOrThrow(text: String?): CreditCardNumber {
            return requireNotNull(createOrNull(text))
        }
        fun isValid(text: String?): Boolean {
            return createOrNull(text) != null
        }
        fun createOrNull(text: String?): CreditCardNumber? {
            text ?: return null
            val numberPart = text.stripNonDigits()
            // At least four digits are needed so that the four-character prefix below can be
            // taken.
            if (numberPart.length < 4) return null

            val iin1 = numberPart.subSequence(0, 1)
            val iin2 = numberPart.subSequence(0, 2)
            val iin4 = numberPart.subSequence(0, 4)
            // The branches exclude each other. A prefix that matches with the wrong length returns
            // null without trying later branches, so 15 digits starting with 4 fail. "4111 1111
            // 1111 1111" strips to 16 digits and becomes VISA, with its spaces kept in rawValue.
            if (iin1 == "4") {
                if (numberPart.length == 16) {
                    return CreditCardNumber(text, CardType.VISA)
                }
            } else if (iin2 == "34" || iin2 == "37") {
                if (numberPart.length == 15) {
                    return CreditCardNumber(text, CardType.AMERICAN_EXPRESS)
                }
            } else if (iin2 == "51" || iin2 == "52" || iin2 == "53" || iin2 == "54" || iin2 == "55") {
                if (numberPart.length == 16) {
                    return CreditCardNumber(text, CardType.MASTERCARD)
                }
            } else if (iin4 == "6011") {
                if (numberPart.length == 16) {
                    return CreditCardNumber(text, CardType.DISCOVER)
                }
            }

            return null
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rawValue)
        dest.writeString(type.name)
    }

    class ParcelCreator : Parcelable.Creator<CreditCardNumber> {
        override fun createFromParcel(source: Parcel) =
            CreditCardNumber(
                source.readString()!!,
                CardType.valueOf(source.readString()!!)
            )
        override fun newArray(size: Int) = arrayOfNulls<CreditCardNumber>(size)
    }
}
