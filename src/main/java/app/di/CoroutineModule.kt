/*
 * Builds a Kodein module binding CoroutineDispatchers to one DispatcherImpl, which every later
 * lookup shares.
 */
package app.di

import app.coroutines.CoroutineDispatchers
import app.coroutines.DispatcherImpl
import org.kodein.di.DI.Module
import org.kodein.di.bind
import org.kodein.di.singleton

fun coroutineModule() = Module(name = "coroutine_module") {
    bind<CoroutineDispatchers>() with singleton {
        DispatcherImpl()
    }
}
