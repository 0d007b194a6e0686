package app.viewmodel

/**
 * A key-value map of extras used for creating a [ViewModel].
 */
public abstract class CreationExtras internal constructor() {
    /**
     * Public and mutable; MutableCreationExtras copies it at construction.
     */
    public val map: MutableMap<Key<*>, Any?> = mutableMapOf()

    /**
     * Returns the element associated with the given key, or `null` if there is no such element.
     */
    public abstract operator fun <T> get(key: Key<T>): T?

    /**
     * A key for the stored value
     */
    public interface Key<T>

    /**
     * An empty extras implementation
     */
    public object EmptyCreationExtras : CreationExtras() {
        // Always null, whatever the map holds.
        override fun <T> get(key: Key<T>): T? = null
    }
}
