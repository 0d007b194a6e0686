/*
 * Prepares a locale-aware word iterator over a slice of text padded by up to 50 characters on each
 * side of the given range.
 */
package app.text

import java.text.BreakIterator
import java.util.Locale

import charsequence.CharSequenceSlice

class WordWindow(
    text: CharSequence,
    start: Int,
    end: Int,
    locale: Locale,
) {

    companion object

    private val text = text
    private val breakIterator = BreakIterator.getWordInstance(locale)

    /**
     * The padding is clamped to the text bounds, for example start 20 gives windowStart 0.
     */
    private val windowStart = maxOf(0, start - 50)
    private val windowEnd = minOf(text.length, end + 50)

    init {
        if (start < 0 || start > text.length) {
            throw IllegalArgumentException("input start index is outside the CharSequence")
        }

        if (end < 0 || end > text.length) {
            throw IllegalArgumentException("input end index is outside the CharSequence")
        }

        // The iterator sees only the slice, so its boundary offsets are relative to windowStart.
        val window = CharSequenceSlice(text, windowStart, windowEnd)
        breakIterator.setText(window)

    }
}
