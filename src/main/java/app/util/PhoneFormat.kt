/*
 * Formats ten-character phone numbers and strips non-digits.
 */
package app.util

fun formatPhoneNumber(from: String): String {
    // Only strings of exactly ten characters are formatted, for example "1234567890" becomes
    // "(123) 456-7890". Other lengths are returned unchanged.
    return if (from.length == 10) {
        val areaCode = from.subSequence(0, 3)
        val prefix = from.subSequence(3, 6)
        val line = from.subSequence(6, 10)
        "($areaCode) $prefix-$line"
    } else from
}

fun String.digitsOnly() = this.replace("[^0-9]".toRegex(), "")
