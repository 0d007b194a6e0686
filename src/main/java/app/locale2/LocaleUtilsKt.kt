/*
 * Checks country-code strings; isUs matches only the exact uppercase "US".
 */
package app.locale2

import java.util.regex.Pattern

fun String.isUs(): Boolean = this == "US"

fun String.isValidCountryCode(): Boolean {
    // The input is uppercased first, so "de" passes too.
    val pattern = Pattern.compile("^[A-Z]{2}$")
    return pattern.matcher(this.uppercase()).matches()
}
