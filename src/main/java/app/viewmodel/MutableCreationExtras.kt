/*
 * Extras whose entries start as a copy of another instance's map and can then be added or replaced
 * by key.
 */
package app.viewmodel

public class MutableCreationExtras(
    initialExtras: CreationExtras = CreationExtras.EmptyCreationExtras,
) : CreationExtras() {

    init {
        map.putAll(initialExtras.map)
    }

    override fun <T> get(key: Key<T>): T? = map[key] as T?

    public operator fun <T> set(key: Key<T>, t: T) {
        (map as MutableMap<CreationExtras.Key<*>, T>)[key] = t
    }
}
