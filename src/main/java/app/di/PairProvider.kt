/*
 * Creates a StaticMapImageByLocationInteractor on each invoke by pulling a NearbySearchService and
 * then an InteractorFacilitator out of the binding's DirectDI and passing them, in that order, to
 * the constructor. Each lookup pairs a TypeReference subclass, whose superType keeps the full
 * generic type, with the raw class.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.interactor.InteractorFacilitator
import app.interactor.StaticMapImageByLocationInteractor
import app.search.NearbySearchService
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// Resolves each constructor dependency from the DI container by its captured generic type.
internal object PairProvider : (NoArgBindingDI<*>) -> StaticMapImageByLocationInteractor {
    /**
     * typeToken returns a token whose type argument is unknown, so narrowing it to JVMTypeToken of
     * the expected type is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: NoArgBindingDI<*>): StaticMapImageByLocationInteractor {
        val nearbySearchService = arg.directDI.Instance(
            GenericJVMTypeTokenDelegate(
                typeToken(PairProviderArg1Token().superType) as JVMTypeToken<NearbySearchService>,
                NearbySearchService::class.java
            ),
            null
        )
        val interactorFacilitator = arg.directDI.Instance(
            GenericJVMTypeTokenDelegate(
                typeToken(PairProviderArg2Token().superType) as JVMTypeToken<InteractorFacilitator>,
                InteractorFacilitator::class.java
            ),
            null
        )
        return StaticMapImageByLocationInteractor(nearbySearchService, interactorFacilitator)
    }
}
