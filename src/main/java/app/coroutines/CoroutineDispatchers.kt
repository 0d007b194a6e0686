/*
 * Exposes the coroutines package's dispatcher types under app.coroutines.
 */
package app.coroutines

typealias CoroutineDispatchers = coroutines.CoroutineDispatchers

typealias DispatcherImpl = coroutines.DefaultCoroutineDispatchers
