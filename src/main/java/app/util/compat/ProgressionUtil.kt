package app.util.compat

public fun getProgressionLastElement(start: Int, end: Int, step: Int): Int = when {
    step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
    step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

/**
 * Calculates the final element of a bounded arithmetic progression.
 *
 * @param start first element of the progression
 * @param end ending bound for the progression
 * @param step increment, or difference of successive elements in the progression
 * @return the final element of the progression
 */
public fun getProgressionLastElement(start: Long, end: Long, step: Long): Long = when {
    step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
    step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

/** Calculates the modulo value using arithmetical definition of modulus (unlike the JVM `%` operation which is a remainder operation). */
private fun floorMod(a: Int, b: Int): Int {
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}

private fun differenceModulo(a: Int, b: Int, c: Int): Int {
    return floorMod(floorMod(a, c) - floorMod(b, c), c)
}

/** Calculates the modulo value using arithmetical definition of modulus (unlike the JVM `%` operation which is a remainder operation). */
private fun floorMod(a: Long, b: Long): Long {
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}

private fun differenceModulo(a: Long, b: Long, c: Long): Long {
    return floorMod(floorMod(a, c) - floorMod(b, c), c)
}
