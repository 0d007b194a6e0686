/*
 * Clipboard and text styling helpers for strings. copyToClipboard puts the string on the system
 * clipboard as plain text under a label; highlightText returns a Spannable where the first
 * occurrence of highlight is set in the Gotham semibold font.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import androidx.core.content.res.ResourcesCompat
import app.R
import com.galdatia.android.presentation.general.utils.CustomTypefaceSpan
import timber.log.Timber

/**
 * Copies `this` [String] to `clipboard`.
 */
fun String.copyToClipboard(context: Context, label: String = "Copied Text") {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(label, this)
    clipboard.setPrimaryClip(clip)
}

fun String.highlightText(context: Context, highlight: String?): Spannable {
    val spannable = SpannableString(this)
    if (highlight == null) return spannable
    try {
        // Only the first match is styled; e.g. in "abcabc" with "bc" the span covers 1 to 3.
        val highlightIndex = this.indexOf(highlight)
        if (highlightIndex == -1) return spannable
        val highlightEndIndex = highlightIndex + highlight.length
        // The result is asserted non-null below, so a missing font throws rather than being
        // caught.
        val typeface = ResourcesCompat.getFont(context, R.font.font_family_gotham_semibold)
        spannable.setSpan(
            CustomTypefaceSpan("", typeface!!),
            highlightIndex,
            highlightEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    } catch (e: IndexOutOfBoundsException) {
        // An out-of-range span is logged as a warning instead of thrown, and the text is still
        // returned.
        Timber.w(e)
    }

    return spannable
}
