/*
 * Defines a random source whose ranged draw is built on its own bit and int primitives, and a
 * companion default that forwards every call to a platform-supplied instance. When the companion
 * is serialized, a marker object is written in its place, and that marker's readResolve returns
 * the companion, so deserializing yields the same singleton.
 */
package random

import app.util.compat.PlatformRandom
import java.io.Serializable

abstract class Random2 {
    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextInt(): Int

    abstract fun nextInt(until: Int): Int

    open fun nextInt(from: Int, until: Int): Int {
        Database.checkRangeBounds(from, until)
        val n = until - from
        // n > 0 means the width fits in Int; n == Int.MIN_VALUE is the overflowed width 2^31,
        // itself a power of two; any other n takes the loop below.
        if (n > 0 || n == Int.MIN_VALUE) {
            // This test holds only for powers of two, e.g. n = 8 (8 and -8 = 8) but not n = 6 (6
            // and -6 = 2).
            return if ((n and -n) == n) {
                from + this.nextBits(Database.log2(n))
            } else {
                var bits: Int
                var value: Int
                // Rejection sampling keeps the result free of modulo bias.
                do {
                    bits = nextInt().ushr(1)
                    value = bits % n
                } while (bits - value + (n - 1) < 0)
                from + value
            }
        }

        // Range wider than Int: draw until the value falls inside it.
        while (true) {
            val rand = nextInt()
            if (from <= rand && rand < until) {
                return rand
            }
        }
    }

    companion object Default : Random2(), Serializable {
        private val platformRandom: Random2

        init {
            platformRandom = PlatformRandom.PlatformRandomHolder.defaultRandom()
        }

        override fun nextBits(bitCount: Int): Int {
            return platformRandom.nextBits(bitCount)
        }

        override fun nextInt(): Int {
            return platformRandom.nextInt()
        }

        override fun nextInt(until: Int): Int {
            return platformRandom.nextInt(until)
        }

        override fun nextInt(from: Int, until: Int): Int {
            return platformRandom.nextInt(from, until)
        }

        private object SerializedDefault : Serializable {
            private fun readResolve(): Any {
                return Default
            }
        }

        private fun writeReplace(): Any {
            return Default.SerializedDefault
        }
    }
}
