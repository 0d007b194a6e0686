/*
 * Validates a non-negative decimal string into separate dollar and cent text and renders it with
 * thousands grouping. fromDouble and fromDoubleOrNull convert through asSerializableDouble and
 * reuse parseOrNull, and the throwing variants turn null into IllegalArgumentException.
 */
package app.donation.model

import app.util.format.asSerializableDouble
import java.text.DecimalFormat

/**
 * Dollars and Cents with two-digit cents.  For example, 2,030.40, optionally shown after a
 * currency symbol.
 */
class DollarAmount private constructor(private val dollars: String, private val cents: String) {

    private fun formatDollars(string: String): String {
        return DecimalFormat("#,###").format(string.toDouble())
    }

    fun toDisplayString(withSign: Boolean): String {
        return "${ "$".takeIf { withSign } ?: "" }${ formatDollars(dollars) }.$cents"
    }

    companion object factory {
        fun fromDoubleOrNull(double: Double): DollarAmount? =
            parseOrNull(double.asSerializableDouble())

        fun fromDouble(double: Double): DollarAmount =
            parse(double.asSerializableDouble())

        private fun parse(string: String): DollarAmount {
            return requireNotNull(parseOrNull(string))
        }

        fun parseOrNull(string: String): DollarAmount? {
            return when {
                string.isBlank() -> null
                // Matches the whole string as digits with an optional fractional part, so signs,
                // exponents and a trailing dot are rejected and at most one dot reaches the split.
                !string.matches(Regex("\\d+(\\.\\d+)?")) -> null
                else -> {
                    val parts = string.split('.')
                    when (parts.size) {
                        1 -> DollarAmount(parts.first(), "00")
                        2 -> {
                            // Cents must be one or two digits: "2030.4" yields cents "40" and
                            // displays as "$2,030.40", while "1.005" returns null rather than
                            // rounding.
                            val cents = when {
                                parts.last().length == 1 -> parts.last() + "0"
                                parts.last().length == 2 -> parts.last()
                                else -> return null
                            }
                            DollarAmount(parts.first(), cents)
                        }
                        else -> null
                    }
                }
            }
        }
    }
}
