/*
 * Defines a read-only list view that maps each index onto a backing persistent list by adding a
 * fixed start offset, so sublists never copy elements.
 */
package app.collections

/** A persistent list. */
public interface PersistentList<out E> : List<E>, PersistentCollection<E> {

  /** A view of [list] from [fromIndex] (inclusive) to [toIndex] (exclusive). */
  class PersistentSubList<out E>(
    private val list: PersistentList<E>,
    private val fromIndex: Int,
    private val toIndex: Int
  ) : AbstractList<E>(), PersistentList<E> {

    init {
      ListImplementation.checkRangeIndexes(fromIndex, toIndex, list.size)
    }

    override var size: Int = toIndex - fromIndex
      private set

    override fun subList(fromIndex: Int, toIndex: Int): PersistentList<E> {
      ListImplementation.checkRangeIndexes(fromIndex, toIndex, size)
      // Offsets are added so nested views share the original list; e.g., view 2..8, then
      // subList(1, 3), covers backing indexes 3..5.
      return PersistentSubList(list, fromIndex + this.fromIndex, toIndex + this.fromIndex)
    }

    override fun get(index: Int): E {
      ListImplementation.checkElementIndex(index, size)
      // Index is checked against this view's size first, then shifted into the backing list.
      return list[index + fromIndex]
    }
  }
}
