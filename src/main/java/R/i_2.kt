/*
 * Holds one shared h_2 made from 0 and two empty arrays.
 */
@file:JvmName("i_2")

package R

@get:JvmName("a")
val a: h_2 = h_2(0, LongArray(0), arrayOf())
