/*
 * Builds a GetAutocompleteResultsInteractor from three untagged lookups in the binding's DirectDI:
 * PlacesApi, LocationService from the analytics package, and InteractorFacilitator, taken in the
 * constructor's parameter order. Each lookup reads superType from its TripleBProviderArgNToken,
 * turns it into a JVMTypeToken and wraps it with the raw class before asking for the instance.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import analytics.LocationService
import app.interactor.GetAutocompleteResultsInteractor
import app.interactor.InteractorFacilitator
import app.places.PlacesApi
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// Resolves each constructor dependency from the DI container by its captured generic type.
internal object TripleBProvider : (NoArgBindingDI<*>) -> GetAutocompleteResultsInteractor {
    /**
     * Unchecked because typeToken gives a star-projected token that is cast to the expected
     * element type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: NoArgBindingDI<*>): GetAutocompleteResultsInteractor {
        val placesApi = arg.directDI.Instance(
            GenericJVMTypeTokenDelegate(
                typeToken(TripleBProviderArg1Token().superType) as JVMTypeToken<PlacesApi>,
                PlacesApi::class.java
            ),
            null
        )
        // A null tag resolves only the untagged LocationService binding.
        val locationService = arg.directDI.Instance(
            GenericJVMTypeTokenDelegate(
                typeToken(TripleBProviderArg2Token().superType) as JVMTypeToken<LocationService>,
                LocationService::class.java
            ),
            null
        )
        val interactorFacilitator = arg.directDI.Instance(
            GenericJVMTypeTokenDelegate(
                typeToken(TripleBProviderArg3Token().superType) as JVMTypeToken<InteractorFacilitator>,
                InteractorFacilitator::class.java
            ),
            null
        )
        // Every invoke yields a new interactor built from whatever instances the container returns
        // for these types.
        return GetAutocompleteResultsInteractor(placesApi, locationService, interactorFacilitator)
    }
}
