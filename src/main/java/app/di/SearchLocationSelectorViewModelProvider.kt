/*
 * Builds a SearchLocationSelectorFragmentViewModel from the Kodein binding context by resolving
 * six dependencies by type and passing each to the constructor by name. Several of them arrive
 * under parameter names that differ from their types.
 */
package app.di

import app.analytics.AnalyticsReporter
import com.galdatia.android.presentation.features.search.location.SearchLocationSelectorFragmentViewModel
import analytics.LocationService
import coroutines.CoroutineDispatchers
import donation.settings.actions.LocationSuggestionGetter
import donation.settings.actions.SuggestionSaver
import app.service.PlacesApiService as SearchLocationService
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object SearchLocationSelectorViewModelProvider :
    Function1<NoArgBindingDI<Any>, SearchLocationSelectorFragmentViewModel> {
    override fun invoke(
        provider: NoArgBindingDI<Any>,
    ): SearchLocationSelectorFragmentViewModel {
        val locationService: LocationService = provider.instance()
        // SearchLocationService is the import alias for PlacesApiService, so this line resolves
        // the PlacesApiService binding. That service is passed as getLocationSuggestionsUseCase.
        val searchLocationService: SearchLocationService = provider.instance()
        // LocationSuggestionGetter is passed as getSelectedSearchLocationUseCase, and
        // SuggestionSaver as setSelectedSearchLocationUseCase.
        val locationSuggestionGetter: LocationSuggestionGetter = provider.instance()
        val suggestionSaver: SuggestionSaver = provider.instance()
        // The analytics reporter is passed as postAnalyticsEventUseCase, while locationService
        // receives the LocationService instance resolved above.
        val analyticsReporter: AnalyticsReporter = provider.instance()
        val coroutineDispatchers: CoroutineDispatchers = provider.instance()
        // The analytics event sink goes to the locationService parameter, not to one named after
        // its type.
        return SearchLocationSelectorFragmentViewModel(
            locationService = locationService,
            getLocationSuggestionsUseCase = searchLocationService,
            getSelectedSearchLocationUseCase = locationSuggestionGetter,
            setSelectedSearchLocationUseCase = suggestionSaver,
            postAnalyticsEventUseCase = analyticsReporter,
            coroutineDispatchers = coroutineDispatchers,
        )
    }
}
