package app.collections

/** A persistent list whose modifying operations return new lists. */
public interface PersistentListBuilderBase<E> : PersistentList<E>, PersistentCollection<E> {

  /** Returns a list selected from this one by [predicate]. */
   fun filter(predicate: (E) -> Boolean): PersistentListBuilderBase<E>

  /**
   * Returns a list with [element] added at the specified [index].
   */
  fun add(index: Int, element: E): PersistentListBuilderBase<E>

  /**
   * Returns a list with [element] appended.
   */
  fun add(element: E): PersistentListBuilderBase<E>

  /**
   * Returns a list with all [elements] appended.
   */
  fun addAll(elements: Collection<E>): PersistentListBuilderBase<E>

  /**
   * Returns a builder for this list.
   */
   fun builder(): PersistentListBuilder<E>
  /**
   * Returns a list with the specified [element] removed.
   */
  fun remove(element: E): PersistentListBuilderBase<E>
  /**
   * Returns a list with the specified [elements] removed.
   */
  fun removeAll(elements: Collection<E>): PersistentListBuilderBase<E>
  /**
   * Returns a list with the element at the specified [index] replaced by [element].
   */
  fun set(index: Int, element: E): PersistentListBuilderBase<E>
  /**
   * A remove(index: Int) overload would clash with remove(element) when E is Int; the separate
   * name keeps both callable.
   */
  fun removeAt(index: Int) : PersistentListBuilderBase<E>
  /**
   * A mutable builder for [PersistentListBuilderBase].
   */
  interface PersistentListBuilder<E> : MutableList<E> {
    /** Returns [PersistentListBuilderBase]  */
    fun build(): PersistentListBuilderBase<E>
  }
}
