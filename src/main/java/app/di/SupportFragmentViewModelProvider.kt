/*
 * Builds a SupportFragmentViewModel from the Kodein binding context with the same two dependencies
 * the support activity view model takes: an analytics reporter and coroutine dispatchers.
 */
package app.di

import app.analytics.AnalyticsReporter
import com.galdatia.android.presentation.features.profile.support.fragment.SupportFragmentViewModel
import coroutines.CoroutineDispatchers
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object SupportFragmentViewModelProvider : Function1<NoArgBindingDI<Any>, SupportFragmentViewModel> {
    override fun invoke(
        provider: NoArgBindingDI<Any>,
    ): SupportFragmentViewModel {
        val analyticsReporter: AnalyticsReporter = provider.instance()
        val coroutineDispatchers: CoroutineDispatchers = provider.instance()
        // The reporter fills postAnalyticsEventUseCase and the dispatchers fill dispatchers,
        // matching the names the reminders and support activity view models use.
        return SupportFragmentViewModel(
            postAnalyticsEventUseCase = analyticsReporter,
            dispatchers = coroutineDispatchers
        )
    }
}
