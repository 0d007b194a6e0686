/*
 * Gives each calling thread its own java.util.Random, created on that thread's first draw.
 */
package random

import java.util.Random

internal class DefaultRandom : AbstractRandom() {

    private val holder = RandomHolder()

    override fun getRandom(): Random = holder.get()

    private class RandomHolder : ThreadLocal<Random>() {
        override fun initialValue() = Random()
    }
}
