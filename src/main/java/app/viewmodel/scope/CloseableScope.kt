/*
 * Creates closeable scopes either from an existing scope's context or from a new SupervisorJob, so
 * one failing child leaves its siblings running.
 */
package app.viewmodel.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.EmptyCoroutineContext

internal fun closeableScopeOf(coroutineScope: CoroutineScope): CloseableCoroutineScope {
    return CloseableCoroutineScope(coroutineScope = coroutineScope)
}

internal fun defaultCloseableScope(): CloseableCoroutineScope {
    // Without a usable Main dispatcher, EmptyCoroutineContext is used, so launched coroutines run
    // on the default dispatcher.
    val mainContext = try {
        Dispatchers.Main.immediate
    } catch (e: NotImplementedError) {
        EmptyCoroutineContext
    } catch (e: IllegalStateException) {
        EmptyCoroutineContext
    }
    val scope = CloseableCoroutineScope(coroutineContext = mainContext + SupervisorJob())
    return scope
}
