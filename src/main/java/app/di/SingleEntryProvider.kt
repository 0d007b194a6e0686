/*
 * Produces a SubmitStoryOfGratitudeInteractor, imported here under the alias
 * StoryOfGratitudeInteractor, for Kodein. It resolves a DonationRepository and then an
 * InteractorFacilitator from the binding's DirectDI, each through a TypeReference subclass that
 * keeps the full generic type, and hands both to the constructor.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.DonationRepository
import app.interactor.InteractorFacilitator
import app.interactor.SubmitStoryOfGratitudeInteractor as StoryOfGratitudeInteractor
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// Resolves each constructor dependency from the DI container by its captured generic type.
internal object SingleEntryProvider : (NoArgBindingDI<*>) -> StoryOfGratitudeInteractor {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: NoArgBindingDI<*>): StoryOfGratitudeInteractor {
        val donationRepository = arg.directDI.Instance(
            GenericJVMTypeTokenDelegate(
                typeToken(SingleEntryProviderArg1Token().superType) as JVMTypeToken<DonationRepository>,
                DonationRepository::class.java
            ),
            null
        )
        val interactorFacilitator = arg.directDI.Instance(
            GenericJVMTypeTokenDelegate(
                typeToken(SingleEntryProviderArg2Token().superType) as JVMTypeToken<InteractorFacilitator>,
                InteractorFacilitator::class.java
            ),
            null
        )
        // The alias only renames the import; the object constructed is
        // SubmitStoryOfGratitudeInteractor itself.
        return StoryOfGratitudeInteractor(donationRepository, interactorFacilitator)
    }
}
