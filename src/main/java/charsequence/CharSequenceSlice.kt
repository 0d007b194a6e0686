/*
 * Walks a window of a CharSequence with one cursor kept in whole-text indices. Each navigation
 * method moves the cursor, then reads through current(), which gives DONE outside start until end.
 */
package charsequence

import java.text.CharacterIterator

/**
 * CharacterIterator over the characters of text from start (inclusive) to end (exclusive), for
 * java.text.BreakIterator.setText; indices are those of the whole text.
 */
class CharSequenceSlice(
    private val text: CharSequence,
    private val start: Int,
    private val end: Int,
) : CharacterIterator {

    private var index = start

    override fun first(): Char {
        index = start
        return current()
    }

    override fun last(): Char {
        // An empty slice leaves the cursor at end, so the result is DONE. Otherwise start 2 and
        // end 5 put the cursor on index 4.
        index = if (start == end) end else end - 1
        return current()
    }

    override fun current(): Char = if (index in start until end) text[index] else CharacterIterator.DONE

    override fun next(): Char {
        // The cursor stops at end and never passes it.
        if (index < end) index++
        return current()
    }

    override fun previous(): Char {
        if (index <= start) return CharacterIterator.DONE
        index--
        return current()
    }

    override fun setIndex(position: Int): Char {
        require(position in start..end) { "invalid position" }
        index = position
        return current()
    }

    override fun getBeginIndex(): Int = start

    override fun getEndIndex(): Int = end

    override fun getIndex(): Int = index

    override fun clone(): Any = CharSequenceSlice(text, start, end).also { it.index = index }
}
