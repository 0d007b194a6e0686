/*
 * Wraps the DI container behind the binding context in a new DiViewModelFactory on each call, so
 * the factory can resolve view models later.
 */
package app.di

import com.galdatia.android.presentation.base.mvvm.DiViewModelFactory
import org.kodein.di.bindings.NoArgBindingDI

internal object BaseViewModelSingletonProvider : Function1<NoArgBindingDI<Any>, DiViewModelFactory> {
    override fun invoke(
        provider: NoArgBindingDI<Any>,
    ): DiViewModelFactory {
        return DiViewModelFactory(
            di = provider.di,
        )
    }
}
