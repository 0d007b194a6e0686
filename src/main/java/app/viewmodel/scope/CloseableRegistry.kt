package app.viewmodel.scope

import kotlinx.coroutines.CoroutineScope

/**
 * Closes everything it holds once, in clear2. After that, anything added is closed on arrival.
 */
internal class CloseableRegistry {

    @Volatile // this ensures writes/reads to this are atomic.
    private var isClosed: Boolean = false

    // Captured closeables will be closed in the order they are added
    private val lock = LockObject()
    private val keyedCloseables: MutableMap<String, AutoCloseable> = mutableMapOf()
    private val closeables: MutableSet<AutoCloseable> = mutableSetOf()

    constructor(viewModelScope: CoroutineScope) {
        // Keyed, so a later putCloseable with the same key closes and replaces this scope.
        putCloseable(
            /* key = */ "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY",
            /* closeable = */ closeableScopeOf(
                coroutineScope = viewModelScope
            )
        )
    }

    constructor(viewModelScope: CoroutineScope, vararg closeables: AutoCloseable) {
        // closeables added to this ViewModel should be added in the order they will be closed
        putCloseable(
            /* key = */ "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY",
            /* closeable = */ closeableScopeOf(
                coroutineScope = viewModelScope
            )
        )
        this.closeables += closeables
    }

    constructor(vararg closeables: AutoCloseable) {
        // closeables added to this ViewModel should be added in the order they will be closed
        this.closeables += closeables
    }

    constructor()

    /**
     * A failing close is rethrown wrapped in RuntimeException. In clear2 that skips every
     * closeable after the failing one.
     */
    private fun closeQuietly(closeable: AutoCloseable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Adds an [AutoCloseable] that will be closed when this registry is cleared.
     *
     * If the registry has been [cleared][clear2] already,
     * the [closeable] will be [closed][AutoCloseable.close] for you.
     *
     * @param [closeable] The [AutoCloseable] object to add.
     */
    fun addCloseable(closeable: AutoCloseable) {
        if (isClosed) {
            closeQuietly(closeable = closeable)
            return
        }
        // The lock keeps this add from racing with clear2's iteration over the set.
        synchronized(
            lock = lock
        ) {
            if (isClosed) {
                closeQuietly(closeable = closeable)
                return
            }
            closeables += closeable
        }
    }

    /**
     * Replace a [AutoCloseable] associated with the given [key].
     *
     * If a [AutoCloseable] was already associated with this [key], it is closed *after* the
     * new one has taken its place.
     *
     * If the registry has been [cleared][clear2] already,
     * the [closeable] will be [closed][AutoCloseable.close] for you.
     *
     * @param [key] The key matching the closeable to be replaced.
     * @param [closeable] The new [AutoCloseable] object that will take [key]'s place.
     */
    fun putCloseable(key: String, closeable: AutoCloseable) {
        if (isClosed) {
            closeQuietly(closeable = closeable)
            return
        }
        val oldCloseable: AutoCloseable? = synchronized(
            lock = lock
        ) {
            if (isClosed) {
                closeQuietly(closeable = closeable)
                return
            }
            // put returns the previous value, or null on first use. Putting the same instance
            // again under its key closes it while it stays registered.
            keyedCloseables.put(/* key= */key, /* value= */ closeable)
        }
        // The old value is closed outside the lock, so a slow close doesn't block other callers. A
        // null here is ignored.
        closeQuietly(closeable = oldCloseable)
    }

    /**
     * Closes all closeables and marks this registry as closed.
     */
    fun clear2() {
        if (isClosed) {
            return
        }
        // Set before closing, so add and put calls from now on close their argument immediately.
        isClosed = true
        synchronized(
            lock = lock,
        ) {
            // Keyed closeables close first, in insertion order, then the unkeyed ones.
            for (closeable: AutoCloseable in keyedCloseables.values) {
                closeQuietly(closeable = closeable)
            }
            for (closeable: AutoCloseable in closeables) {
                closeQuietly(closeable = closeable)
            }
            // Only the unkeyed set is emptied. Keyed entries stay reachable through
            // getCloseableByKey, already closed.
            closeables.clear()
        }
    }

    /**
     * Returns the [AutoCloseable] previously set with the given [key] or `null` if no
     * [AutoCloseable] is associated with the [key].
     *
     * @param [key] The key for an [AutoCloseable]
     *
     * Lookups in [keyedCloseables] are guarded by [lock].
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : AutoCloseable> getCloseableByKey(key: String): T? {
        // T is erased, so a wrong type isn't caught by this cast. It fails where the caller uses
        // the result.
        return synchronized(
            lock = lock,
        ) { keyedCloseables[key] } as? T
    }
}
