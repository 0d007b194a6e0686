/*
 * Extension on Float that reports whether the value is NaN.
 */
@file:JvmName("d_2")

package R

fun Float.a(): Boolean = java.lang.Float.isNaN(this)
