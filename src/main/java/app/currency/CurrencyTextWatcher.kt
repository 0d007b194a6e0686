/*
 * Reformats a TextView's amount after each edit. Leading zeros are stripped, the fraction is cut
 * to two digits, and commas are inserted between groups of three integer digits. A result longer
 * than ten characters is rejected. beforeTextChanged saves the text as it was before the edit, so
 * afterTextChanged can put that text back when it rejects a result.
 */
package app.currency

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.ui2.digitsOnly
import kotlin.math.floor
import kotlin.math.roundToInt

class CurrencyTextWatcher(private val textView: TextView) : TextWatcher {
    /**
     * Holds the text from the most recent beforeTextChanged, which afterTextChanged restores when
     * a result is too long.
     */
    private var previousText: String = ""

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        previousText = s.toString()
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(raw: Editable) {
        // Detached while writing so that setText does not re-enter this method; each exit path
        // re-adds the watcher.
        textView.removeTextChangedListener(this)
        // For example, '007.5' trims to '.5' and then becomes '0.5'.
        val trimmed = raw.trimStart('0').let { if (it.startsWith('.')) "0$it" else it }
        if (trimmed.toString().length == 0) {
            textView.setText("0")
            textView.addTextChangedListener(this)
            return
        }
        var amount = trimmed.toString().digitsOnly()
        if (amount.contains('.')) {
            val dotIndex = amount.indexOf('.')
            // Keep at most two decimal places
            if (amount.length - 1 > dotIndex + 2) {
                amount = amount.substring(0, dotIndex + 3)
            }
        }
        var integerPart = if (amount.contains('.')) {
            amount.substring(0, amount.indexOf('.'))
        } else {
            amount
        }
        // The grouping branch runs only for four or more integer digits: three digits give 1 - 1 =
        // 0, four digits give 1 - 0 = 1.
        val groupCount = floor(integerPart.length / 3.0).roundToInt()
        val exactGroups = if (integerPart.length % 3 == 0) 1 else 0
        var fraction = ""
        if (groupCount - exactGroups >= 1) {
            // Insert a comma before every group of three digits
            var firstGroupSize = integerPart.length % 3
            if (firstGroupSize == 0) {
                firstGroupSize = 3
            }
            var grouped = ""
            var position = 0
            for (c in integerPart) {
                if (position < firstGroupSize) {
                    grouped = grouped + c
                } else if (position == firstGroupSize) {
                    grouped = grouped + "," + c
                } else if ((position - firstGroupSize) % 3 == 0) {
                    grouped = grouped + "," + c
                } else {
                    grouped = grouped + c
                }
                position++
            }
            integerPart = grouped
        }
        if (amount.contains('.')) {
            fraction = amount.substring(amount.indexOf('.') + 1, amount.length)
        }
        if (amount.contains('.')) {
            integerPart = integerPart + "." + fraction
        }
        // The length includes commas and the point, so '1234567.8' becomes '1,234,567.8' (11
        // characters) and the previous text is restored.
        if (integerPart.length > 10) {
            textView.setText(previousText)
        } else {
            textView.setText(integerPart)
        }
        textView.addTextChangedListener(this)
    }
}
