package app.input

/**
 * Small array-backed collection of [Long] values. [add] skips values that are already present.
 */
internal class LongArraySet {
    private var values = LongArray(2)

    private var size = 0

    /**
     * Adds the specified element to this list if it is not already present.
     *
     * @param element value to be added.
     * @return true if the set did not already contain the specified element.
     */
    fun addUnique(element: Long): Boolean {
        if (this.contains(element)) {
            return false
        }
        // Writing at index size appends, and putAt grows the array if it is full.
        putAt(size, element)
        return true
    }

    fun add(value: Long) = addUnique(value)

    fun clear() {
        // Capacity and old slots are kept; contains and removeAt only look below size, so stale
        // values are never seen.
        size = 0
    }

    fun contains(value: Long): Boolean {
        repeat(times = size) { index ->
            if (values[index] == value) {
                return true
            }
        }

        return false
    }

    fun valueAt(index: Int): Long = values[index]

    fun size(): Int = size

    fun isEmpty() = size == 0

    /**
     * Removes [value] from this list, if present.
     *
     * @param value the value to remove.
     * @return whether or not [value] was removed.
     */
    fun removeValue(value: Long): Boolean {
        repeat(times = size) { index ->
            if (value == valueAt(index)) {
                removeAt(index)
                return true
            }
        }

        return false
    }

    fun remove(value: Long) = removeValue(value)

    /**
     * Removes the value at the [given][index] index from this list.
     *
     * @param index the index of the value to remove.
     * @return whether or not a value was removed.
     */
    fun removeAt(index: Int): Boolean {
        if (index < size) {
            val stop = size - 1

            // Shifts later values one slot left in ascending order, so each is read before it is
            // overwritten.
            for (i in index until stop) {
                values[i] = values[i + 1]
            }

            size--
            return true
        }

        return false
    }

    fun putAt(index: Int, value: Long) {
        if (index >= values.size) {
            // Grows to at least double: capacity 2 with index 2 gives 4, but index 9 gives 10.
            values = values.copyOf(newSize = maxOf(index + 1, values.size * 2))
        }

        values[index] = value

        // Writing past size also counts the skipped slots in between, with whatever the array held
        // there.
        if (index >= size) {
            size = index + 1
        }
    }
}
