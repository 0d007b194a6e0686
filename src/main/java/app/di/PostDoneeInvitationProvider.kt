/*
 * Builds a PostDoneeInvitationInteractor from three container lookups made in constructor order:
 * DonorRepository, DoneeApi, then InteractorFacilitator. Each lookup turns a dedicated
 * TypeReference subclass into a JVMTypeToken, wraps it with the raw class, and asks the DirectDI
 * for the untagged binding of that type; a new interactor is returned on every invoke.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.DoneeApi
import app.api.DonorRepository
import app.interactor.InteractorFacilitator
import app.interactor.PostDoneeInvitationInteractor
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// Resolves each constructor dependency from the DI container by its captured generic type.
internal object PostDoneeInvitationProvider : (NoArgBindingDI<*>) -> PostDoneeInvitationInteractor {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: NoArgBindingDI<*>): PostDoneeInvitationInteractor {
        // Each ArgNToken is instantiated only to read superType, the generic argument preserved in
        // its class signature.
        val donorRepository = arg.directDI.Instance(
            GenericJVMTypeTokenDelegate(
                typeToken(PostDoneeInvitationProviderArg1Token().superType) as JVMTypeToken<DonorRepository>,
                DonorRepository::class.java
            ),
            null
        )
        val doneeApi = arg.directDI.Instance(
            GenericJVMTypeTokenDelegate(
                typeToken(PostDoneeInvitationProviderArg2Token().superType) as JVMTypeToken<DoneeApi>,
                DoneeApi::class.java
            ),
            null
        )
        // InteractorFacilitator is resolved last, matching its position as the constructor's final
        // parameter.
        val interactorFacilitator = arg.directDI.Instance(
            GenericJVMTypeTokenDelegate(
                typeToken(PostDoneeInvitationProviderArg3Token().superType) as JVMTypeToken<InteractorFacilitator>,
                InteractorFacilitator::class.java
            ),
            null
        )
        return PostDoneeInvitationInteractor(donorRepository, doneeApi, interactorFacilitator)
    }
}
