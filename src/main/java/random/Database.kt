package random

/**
 * The bit and range helpers Random2 and AbstractRandom draw with.
 */
internal object Database {
    /**
     * The top bitCount bits of value, as a non-negative number; 0 when bitCount is 0.
     */
    fun takeUpperBits(value: Int, bitCount: Int): Int = value.ushr(32 - bitCount) and (-bitCount).shr(31)

    fun checkRangeBounds(from: Int, until: Int) =
        require(until > from) { "Random range is empty: [$from, $until)." }

    /**
     * For a power of two, the number of bits below its one set bit.
     */
    fun log2(value: Int): Int = 31 - Integer.numberOfLeadingZeros(value)
}
