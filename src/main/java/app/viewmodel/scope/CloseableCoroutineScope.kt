/*
 * Wraps a coroutine context as an AutoCloseable scope; close() cancels that context's Job, if any,
 * and with it the Job's child coroutines.
 */
package app.viewmodel.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

internal class CloseableCoroutineScope(
    override val coroutineContext: CoroutineContext
) : AutoCloseable, CoroutineScope {

    constructor(coroutineScope: CoroutineScope) : this(coroutineContext = coroutineScope.coroutineContext)

    override fun close() {
        coroutineContext.cancel()
    }
}
