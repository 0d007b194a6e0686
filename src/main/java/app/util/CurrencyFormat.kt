/*
 * Formats a Double using the default locale's symbols, with the decimals either dropped or always
 * shown.
 */
package app.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

fun Double.formatWholeAmount(): String {
    val decimalFormat = DecimalFormat("#,##0.00", DecimalFormatSymbols())
    decimalFormat.minimumFractionDigits = 2
    decimalFormat.maximumFractionDigits = 2

    val formatted = decimalFormat.format(this)

    val decimalSeparator = decimalFormat.decimalFormatSymbols.decimalSeparator
    // Strips the decimal separator and "00" only from the end of the string. So 1234.0 gives
    // "1,234", while 1234.5 stays "1,234.50".
    val zeroZeroRegex = "\\${decimalSeparator}00$".toRegex()
    return formatted.replace(zeroZeroRegex, "")
}

fun Double.formatMoney(): String {
    // Always shows two decimals, so 1234.5 becomes "1,234.50".
    return DecimalFormat("#,##0.00").format(this)
}
