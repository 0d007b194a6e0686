/*
 * Formats phone input as the user types: for US or CA it builds (###) ###-#### by adding a
 * separator when the text reaches length 1, 4 or 9, while other countries keep digits only. Three
 * flags record which separator is due, so deleting one that was just added doesn't bring it back.
 */
package text.format

import app.util.digitsOnly

class PhoneNumberFormatter(countryIsoCode: String = "US") {
    private var countryCode: String = countryIsoCode
    private var needOpenParen: Boolean = true
    private var needCloseParen: Boolean = true
    private var needDash: Boolean = true

    /**
     * Spaces are removed first so that an existing ") " is not doubled.
     */
    private fun insertSeparators(s: String): String =
        s.replace(" ", "").replace(")", ") ")

    private fun stripNonDigits(s: String): String = s.digitsOnly()

    fun formatAsTyped(text: String): String {
        var textFormatted: String = text

        // Only these two codes get the mask, compared case-sensitively.
        if (countryCode == "US" || countryCode == "CA") {
            // format text to (###) ###-####
            if (text.length == 1 && needOpenParen) {
                textFormatted = insertSeparators("($text")
                needOpenParen = false
                needCloseParen = true
                needDash = true
            } else if (text.length == 4 && needCloseParen) {
                textFormatted = insertSeparators("$text)")
                needOpenParen = true
                needCloseParen = false
                needDash = true
            } else if (text.length == 9 && needDash) {
                textFormatted = insertSeparators("$text-")
                needOpenParen = true
                needCloseParen = true
                needDash = false
            } else if (text.isEmpty()) {
                needOpenParen = true
            } else if (text.length < 4) {
                needOpenParen = false
                needCloseParen = true
            } else if (text.length < 9) {
                needDash = true
            }
        } else {
            // strip non-digits
            textFormatted = stripNonDigits(text)
        }
        return textFormatted
    }

    /**
     * Resets the flags and country, then feeds the digits one at a time through formatAsTyped;
     * "2125551234" for US yields "(212) 555-1234".
     */
    fun formatFullNumber(isoCode: String, text: String): String {
        needOpenParen = true
        needCloseParen = true
        needDash = true
        countryCode = isoCode

        var formattedText = ""
        for (i in 0 until text.digitsOnly().length) {
            formattedText = formatAsTyped("$formattedText${text.digitsOnly()[i]}")
        }

        return formattedText
    }
}
