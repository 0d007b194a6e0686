package app.locale

/** A list of [app.locale.LocaleItem], with the index-accessor/[containsItem] API. */
class LocaleItemList(val items: List<LocaleItem>) : Collection<LocaleItem> {
    /** Number of locales in [items]. */
    val itemCount: Int = items.size

    /** Checks whether the [items] list contains the given [item]. */
    fun containsItem(item: LocaleItem) = item in items

    /** Returns the item at the given [index]. */
    fun getItem(index: Int): LocaleItem = items[index]

    /**
     * itemCount is captured once at construction, so items must not change after this list is
     * built.
     */
    override val size: Int get() = itemCount
    override fun contains(element: LocaleItem): Boolean = containsItem(element)
    override fun containsAll(elements: Collection<LocaleItem>): Boolean = items.containsAll(elements)
    override fun isEmpty(): Boolean = items.isEmpty()
    override fun iterator(): Iterator<LocaleItem> = items.iterator()

    /**
     * Equal when both hold equal items in the same order; each item compares by tag only.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocaleItemList) return false
        return items == other.items
    }

    override fun hashCode(): Int = items.hashCode()

    override fun toString(): String = "LocaleList(localeList=$items)"

    companion object {
        /** The platform's current list of system locales (via the registry). */
        val system: LocaleItemList get() = LocaleSources.current().systemLocales
    }
}
