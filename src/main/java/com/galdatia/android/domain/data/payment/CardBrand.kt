/*
 * Names card brands by their API strings and resolves a brand from an API name, ignoring case, or
 * from a card number's first four digits.
 */
package com.galdatia.android.domain.data.payment

import androidx.annotation.Keep

@Keep
enum class CardBrand(val apiName: String) {
  AMERICAN_EXPRESS("American Express"),
  DISCOVER("Discover"),
  MASTERCARD("MasterCard"),
  VISA("Visa"),
  UNKNOWN("unknown");

  companion object {
    fun fromApiName(name: String?): CardBrand {
      return entries.find { it.apiName.equals(name, ignoreCase = true) } ?: UNKNOWN
    }

    fun fromCardNumber(cardNumber: String?): CardBrand {
      if (cardNumber == null || cardNumber.length < 4) return UNKNOWN
      // A non-numeric prefix yields UNKNOWN; "5412..." parses to 5412, inside 5100..5599, so
      // MASTERCARD.
      return when (cardNumber.substring(0, 4).toIntOrNull() ?: return UNKNOWN) {
        in 4000..4999 -> VISA
        in 5100..5599 -> MASTERCARD
        in 3400..3499, in 3700..3799 -> AMERICAN_EXPRESS
        6011 -> DISCOVER
        else -> UNKNOWN
      }
    }
  }
}
