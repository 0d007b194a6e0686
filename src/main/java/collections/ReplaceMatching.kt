package collections

/**
 * Each item [isMatched] accepts is replaced by [newItem]. When none matches, [newItem] is added at
 * the end, so an item of a new kind is not lost.
 */
fun <T> List<T>.replaceMatching(newItem: T, isMatched: (T) -> Boolean): List<T> =
    if (any(isMatched)) map { if (isMatched(it)) newItem else it } else this + newItem
