/*
 * Masks a card number for display: all characters except the last four become bullets, and a space
 * goes before each group of four. Only the shown text changes; the field's real text stays as
 * typed.
 */
package app.cardmask

import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View

class CardNumberMaskTransformation : TransformationMethod {

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
        if (source.isNullOrEmpty()) return source ?: ""

        val length = source.length
        // When there are four or fewer characters, all of them are masked. For example, "12345678"
        // gives n = 4 and shows "•••• 5678", while "123" shows "•••".
        val n = if (length > 4) length - 4 else length

        val result = StringBuilder(length + n / 4)
        for (i in 0 until length) {
            // Spaces go before index 4, 8, 12 and so on, so groups are counted from the start and
            // not from the unmasked tail.
            if (i > 0 && i % 4 == 0) result.append(' ')
            if (i < n) result.append('•') else result.append(source[i])
        }
        return result.toString()
    }

    override fun onFocusChanged(
        view: View?,
        sourceText: CharSequence?,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?,
    ) {
    }
}
