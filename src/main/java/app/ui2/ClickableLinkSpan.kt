/*
 * Makes a clickable text span that forwards clicks to a nullable listener. It keeps the default
 * link drawing, then sets underlining from the underlined flag.
 */
package app.ui2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableLinkSpan(
    private val underlined: Boolean,
    private val clickListener: View.OnClickListener?
) : ClickableSpan() {

    override fun onClick(widget: View) {
        clickListener?.onClick(widget)
    }

    override fun updateDrawState(paint: TextPaint) {
        super.updateDrawState(paint)
        paint.isUnderlineText = underlined
    }
}
