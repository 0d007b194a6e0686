package app.locale

/** A language identity (a language tag) over a [app.locale.LocaleHandle]. */
class LocaleItem(val handle: LocaleHandle) {

    /** Resolves [tag] through the current locale source. */
    constructor(tag: String) : this(LocaleSources.current().forLanguageTag(tag))

    val tag: String get() = handle.tag

    /**
     * Hash and equality use only the tag, so items over different handles with equal tags match.
     */
    override fun hashCode(): Int = tag.hashCode()
    override fun equals(other: Any?): Boolean = when {
        other == null -> false
        other !is LocaleItem -> false
        this === other -> true
        else -> this.tag == other.tag
    }
    override fun toString(): String = tag

    companion object {
        /** The first of the system's locales. */
        val current: LocaleItem get() = LocaleSources.current().systemLocales.getItem(0)
    }
}
