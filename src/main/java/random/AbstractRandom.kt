/*
 * Adapts a java.util.Random that a subclass supplies to Random2, forwarding each draw to it.
 */
package random

import java.util.Random

internal abstract class AbstractRandom : Random2() {
    abstract fun getRandom(): Random
    override fun nextBits(bitCount: Int): Int {
        return Database.takeUpperBits(getRandom().nextInt(), bitCount)
    }
    override fun nextInt(): Int = getRandom().nextInt()
    override fun nextInt(until: Int): Int = getRandom().nextInt(until)
}
