/*
 * Builds a BaseViewModel from a Kodein binding context by resolving an analytics reporter and
 * coroutine dispatchers, then passing them by name. Each call makes a new view model.
 */
package app.di

import app.analytics.AnalyticsReporter
import com.galdatia.android.presentation.base.mvvm.BaseViewModel
import coroutines.CoroutineDispatchers
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object BaseViewModelProvider : Function1<NoArgBindingDI<Any>, BaseViewModel> {
    override fun invoke(
        provider: NoArgBindingDI<Any>,
    ): BaseViewModel {
        // instance() picks its binding from the declared type of the local, so these type
        // annotations decide what is injected.
        val analyticsReporter: AnalyticsReporter = provider.instance()
        val coroutineDispatchers: CoroutineDispatchers = provider.instance()
        return BaseViewModel(
            postAnalyticsEventUseCase = analyticsReporter,
            coroutineDispatchers = coroutineDispatchers
        )
    }
}
