/*
 * Builds an EditRecurringFragmentViewModel from the Kodein binding context. It resolves five
 * dependencies by type: analytics, dispatchers, a use case that gets the recurring donation, one
 * that updates the recurring profile, and an interactor that posts a cancellation.
 */
package app.di

import app.analytics.AnalyticsReporter
import app.donation.usecase.GetRecurringDonationUseCase
import app.interactor.PostCancelRecurringInteractor
import com.galdatia.android.presentation.features.profile.recurring.edit.fragment.EditRecurringFragmentViewModel
import coroutines.CoroutineDispatchers
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import recurring.UpdateRecurringProfileUseCase

internal object EditRecurringFragmentViewModelProvider :
    Function1<NoArgBindingDI<Any>, EditRecurringFragmentViewModel> {

    override fun invoke(
        provider: NoArgBindingDI<Any>,
    ): EditRecurringFragmentViewModel {
        val analyticsReporter: AnalyticsReporter = provider.instance()
        val coroutineDispatchers: CoroutineDispatchers = provider.instance()
        val getRecurringDonationUseCase: GetRecurringDonationUseCase = provider.instance()
        val updateRecurringProfileUseCase: UpdateRecurringProfileUseCase = provider.instance()
        // If any of these five types has no binding, Kodein throws here, before the view model is
        // created.
        val postCancelRecurringInteractor: PostCancelRecurringInteractor = provider.instance()

        // Because the arguments are named, their order here can differ from the resolution order
        // above without changing which value reaches which parameter.
        return EditRecurringFragmentViewModel(
            analyticsReporter = analyticsReporter,
            getRecurringDonationUseCase = getRecurringDonationUseCase,
            postCancelRecurringInteractor = postCancelRecurringInteractor,
            updateRecurringProfileUseCase = updateRecurringProfileUseCase,
            coroutineDispatchers = coroutineDispatchers
        )
    }
}
