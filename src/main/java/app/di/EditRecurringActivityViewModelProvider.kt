/*
 * Builds an EditRecurringActivityViewModel from the Kodein binding context by resolving an
 * analytics reporter, a payment instruments interactor and coroutine dispatchers. Each is passed
 * by name, and every call returns a new instance.
 */
package app.di

import app.analytics.AnalyticsReporter
import app.interactor.PaymentInstrumentsInteractor
import com.galdatia.android.presentation.features.profile.recurring.edit.EditRecurringActivityViewModel
import coroutines.CoroutineDispatchers
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object EditRecurringActivityViewModelProvider :
    Function1<NoArgBindingDI<Any>, EditRecurringActivityViewModel> {
    override fun invoke(
        provider: NoArgBindingDI<Any>,
    ): EditRecurringActivityViewModel {
        // The declared type of each local selects the binding that instance() returns, so changing
        // a type here changes what gets injected.
        val analyticsReporter: AnalyticsReporter = provider.instance()
        val paymentInstrumentsInteractor: PaymentInstrumentsInteractor = provider.instance()
        val coroutineDispatchers: CoroutineDispatchers = provider.instance()
        return EditRecurringActivityViewModel(
            analyticsReporter = analyticsReporter,
            paymentInstrumentsInteractor = paymentInstrumentsInteractor,
            coroutineDispatchers = coroutineDispatchers
        )
    }
}
