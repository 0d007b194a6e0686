/*
 * Builds a SupportActivityViewModel from the Kodein binding context by resolving an analytics
 * reporter and coroutine dispatchers by type. Each call makes a new view model.
 */
package app.di

import app.analytics.AnalyticsReporter
import com.galdatia.android.presentation.features.profile.support.SupportActivityViewModel
import coroutines.CoroutineDispatchers
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object SupportActivityViewModelProvider :
    Function1<NoArgBindingDI<Any>, SupportActivityViewModel> {
    override fun invoke(
        provider: NoArgBindingDI<Any>,
    ): SupportActivityViewModel {
        // If either type has no binding, Kodein throws before the view model is constructed.
        val analyticsReporter: AnalyticsReporter = provider.instance()
        val coroutineDispatchers: CoroutineDispatchers = provider.instance()
        return SupportActivityViewModel(
            postAnalyticsEventUseCase = analyticsReporter,
            dispatchers = coroutineDispatchers
        )
    }
}
