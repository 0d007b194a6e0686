package coroutines

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers view models and screens launch on, injected so tests can swap them.
 */
interface CoroutineDispatchers {
    val io: CoroutineDispatcher
    val main: CoroutineDispatcher

    fun io(): CoroutineDispatcher = io

    fun main(): CoroutineDispatcher = main
}
