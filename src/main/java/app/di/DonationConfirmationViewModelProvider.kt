/*
 * Assembles a GiftConfirmationViewModel by resolving nine collaborators from the Kodein binding
 * context: repositories, a donee API, the local database, an async source, an event tracker, a
 * Play Integrity service, dispatchers and an analytics reporter. Each one is looked up by the
 * declared type of its local, and the new view model receives them as named arguments.
 */
package app.di

import app.analytics.AnalyticsReporter
import app.api.DoneeApi
import app.api.DonationRepository
import app.api.DonorRepository
import app.cache.local.AppDatabase
import app.callbacks.AsyncSource
import app.donation.events.EventTracker
import com.galdatia.android.presentation.features.giving.donationbeforesignup.confirmation.GiftConfirmationViewModel
import app.integrity.PlayIntegrityService
import coroutines.CoroutineDispatchers
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object DonationConfirmationViewModelProvider :
    Function1<NoArgBindingDI<Any>, GiftConfirmationViewModel> {
    override fun invoke(
        provider: NoArgBindingDI<Any>,
    ): GiftConfirmationViewModel {
        // All lookups run in this order before construction. If Kodein has no binding for any of
        // these types it throws, and no view model is built.
        val donationRepository: DonationRepository = provider.instance()
        val donorRepository: DonorRepository = provider.instance()
        val doneeApi: DoneeApi = provider.instance()
        // The AppDatabase resolved here is passed to the parameter appDatabaseSource, whose name
        // differs from the type.
        val appDatabase: AppDatabase = provider.instance()
        val asyncSource: AsyncSource = provider.instance()
        val eventTracker: EventTracker = provider.instance()
        val playIntegrityService: PlayIntegrityService = provider.instance()
        val coroutineDispatchers: CoroutineDispatchers = provider.instance()
        val analyticsReporter: AnalyticsReporter = provider.instance()
        return GiftConfirmationViewModel(
            donationRepository = donationRepository,
            donorRepository = donorRepository,
            doneeApi = doneeApi,
            appDatabaseSource = appDatabase,
            asyncSource = asyncSource,
            eventTracker = eventTracker,
            playIntegrityService = playIntegrityService,
            coroutineDispatchers = coroutineDispatchers,
            analyticsReporter = analyticsReporter,
        )
    }
}
