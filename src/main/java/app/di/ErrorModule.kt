/*
 * Binds one ErrorMessageProviderImpl, created on first request, that keeps the context passed to
 * getModule.
 */
package app.di

import android.content.Context
import errors.ErrorMessageProvider
import errors.ErrorMessageProviderImpl
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

object ErrorModule {
    fun getModule(applicationContext: Context) =
        DI.Module("error_module") {
            bind<ErrorMessageProvider>() with singleton {
                ErrorMessageProviderImpl(applicationContext)
            }
        }
}
