package view

import android.text.SpannableString
import android.text.Spanned

fun createRoundedText(
    color: Int,
    radius: Float,
    padding: Float,
    text: CharSequence
): SpannableString {
    return text.applySpan(RoundedBackgroundSpan(
        color,
        radius,
        padding
    ))
}

private fun CharSequence.applySpan(span: Any): SpannableString {
    // A String is wrapped and an existing SpannableString is reused and changed in place; any
    // other CharSequence is copied, with its spans, into a new SpannableString.
    val spannable = when(this) {
        is String -> {
            SpannableString(this)
        }
        is SpannableString -> {
            this
        }
        else -> {
            SpannableString(this)
        }
    }
    // Covers the whole text, and EXCLUSIVE_EXCLUSIVE means characters inserted at either end stay
    // outside the span.
    spannable.setSpan(span, 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

inline fun buildSpannable(func: () -> SpannableString): SpannableString = func()
