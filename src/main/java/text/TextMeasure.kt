package text

import android.widget.TextView

/**
 * Widths of text as a text view would draw it. Written from its caller (GivingSummaryContentView).
 */
object TextMeasure {
    /**
     * In pixels, with the view's own paint (typeface and size); padding is not included.
     */
    fun measureTextWidth(text: String, textView: TextView): Float = textView.paint.measureText(text)
}
