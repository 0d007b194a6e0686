package app.collections

/** Replaces the contents of this list with [items], keeping their order. */
fun <T> MutableList<T>.set(items: List<T>) {
    clear()
    addAll(items)
}

/** Replaces the contents of this list with [items], keeping their order. */
fun <T> MutableList<T>.replaceWith(items: List<T>) = set(items)
