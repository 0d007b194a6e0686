/*
 * Returns the shared size-0 f_2 kept by its companion object.
 */
@file:JvmName("g_2")

package R

fun a(): f_2 = f_2.a()
