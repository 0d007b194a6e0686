package app.collections

/**
 * A persistent map.
 *
 * @param K the type of map keys. The map is invariant on its key type.
 * @param V the type of map values. The map is invariant on its value type.
 */
public interface PersistentMap<K, V> : Map<K, V> {

  /**
   * Returns a MutableMap builder; build turns its contents back into a PersistentMap.
   */
  fun builder(): PersistentMapBuilder<K, V>

  /**
   * Builder interface for [PersistentMap].
   *
   * [build] returns a [PersistentMap].
   *
   * @param K the type of map keys. The map is invariant on its key type.
   * @param V the type of map values. The map is invariant on its value type.
   */
  interface PersistentMapBuilder<K, V> : MutableMap<K, V> {
    fun build(): PersistentMap<K, V>
  }
}
