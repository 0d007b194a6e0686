package app.collections

import N.l_2

/** Creates a new persistent map. */
public fun <K, V> persistentMapOf(): PersistentMap<K, V> = O.d_2.z.a()

/** Creates a new persistent list. */
public fun <E> persistentListOf(): PersistentListBuilderBase<E> = l_2.b()

/** Creates a new empty persistent set. */
public fun <E> persistentSetOf(): PersistentSetBase<E> = P.b_2.A.a()
