package app.collections

/** A persistent set. */
public interface PersistentSet<out E> : Set<E>, PersistentCollection<E> {

}
