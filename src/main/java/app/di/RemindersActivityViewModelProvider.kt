/*
 * Builds a RemindersActivityViewModel from the Kodein binding context by resolving an analytics
 * reporter and coroutine dispatchers through the declared types of the locals.
 */
package app.di

import app.analytics.AnalyticsReporter
import com.galdatia.android.presentation.features.profile.reminders.RemindersActivityViewModel
import coroutines.CoroutineDispatchers
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object RemindersActivityViewModelProvider :
    Function1<NoArgBindingDI<Any>, RemindersActivityViewModel> {
    override fun invoke(
        provider: NoArgBindingDI<Any>,
    ): RemindersActivityViewModel {
        val analyticsReporter: AnalyticsReporter = provider.instance()
        val coroutineDispatchers: CoroutineDispatchers = provider.instance()
        // The analytics reporter fills the postAnalyticsEventUseCase parameter, and the
        // dispatchers fill the parameter named dispatchers.
        return RemindersActivityViewModel(
            postAnalyticsEventUseCase = analyticsReporter,
            dispatchers = coroutineDispatchers
        )
    }
}
