@file:JvmName("c_2")

package R

import J.m_2
import J.x0_2
import J.y0_2

// Shifts value into the 3-bit slot selected by index
fun a(value: Int, index: Int): Int = value shl (index % 10 * 3 + 1)

/**
 * The key is rotated left by one before g, so key 1 becomes 2. A new b_2 is built only when h()
 * returns m_2.a.a().
 */
fun b(composer: m_2, key: Int, tracked: Boolean, block: Any?): a_2 {
    composer.g(Integer.rotateLeft(key, 1))
    val remembered = composer.h()
    val result: b_2
    if (remembered === m_2.a.a()) {
        result = b_2(key, tracked, block)
        composer.F(result)
    } else {
        // An already remembered instance only gets the new block
        result = remembered as b_2
        result.r(block)
    }
    composer.J()
    return result
}

fun c(key: Int, tracked: Boolean, block: Any?): a_2 =
    b_2(key, tracked, block)

/**
 * d(1) = 2 shl 4 = 32; index 10 wraps to the same slot as index 0.
 */
fun d(index: Int): Int = a(2, index)

/**
 * True for a null current, or when both are y0_2 and s() is false, they are equal, or j() matches.
 */
fun e(current: x0_2?, other: x0_2?): Boolean =
    current == null ||
        (current is y0_2 && other is y0_2 && (!current.s() || current == other || current.j() == other.j()))

fun f(index: Int): Int = a(1, index)
