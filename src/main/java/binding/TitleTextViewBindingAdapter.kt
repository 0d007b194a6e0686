package binding

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView

object TitleTextViewBindingAdapter {
    /**
     * Shows [title], followed by [icon] when [showIcon] is true; a tap on the title calls
     * [onTitleClick], a tap on the icon calls [onIconClick].
     */
    @JvmStatic
    fun setTitle(
        view: TextView,
        title: String?,
        icon: Drawable?,
        showIcon: Boolean,
        onTitleClick: (() -> Unit)?,
        onIconClick: (() -> Unit)?
    ) {
        val text = SpannableStringBuilder(title.orEmpty())
        text.setSpan(clickSpan(onTitleClick), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (showIcon && icon != null) {
            icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
            val start = text.length + 1
            text.append("  ")
            text.setSpan(ImageSpan(icon, ImageSpan.ALIGN_BASELINE), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(clickSpan(onIconClick), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.text = text
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun clickSpan(onClick: (() -> Unit)?) = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick?.invoke()
        }

        override fun updateDrawState(ds: android.text.TextPaint) {
            // Keeps the title's own look: no link colour, no underline.
        }
    }
}
