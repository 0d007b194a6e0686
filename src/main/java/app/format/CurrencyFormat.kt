/*
 * Formats an amount with grouping and two decimals using the default locale's symbols, so 1234.5
 * gives 1,234.50.
 */
package app.format

import java.text.DecimalFormat

fun formatCurrency(amount: Double): String {
    val decimalFormat = DecimalFormat("#,##0.00")
    return decimalFormat.format(amount)
}
