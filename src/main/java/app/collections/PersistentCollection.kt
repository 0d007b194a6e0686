package app.collections

/** A persistent collection. */
public interface PersistentCollection<out E> : Collection<E>
