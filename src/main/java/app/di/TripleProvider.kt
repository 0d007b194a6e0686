/*
 * Creates a GetIsAuthenticatedInteractor by resolving DonorRepository, AppDatabase and
 * InteractorFacilitator from the binding's DirectDI, one after another, and passing them to the
 * constructor in that order. All three lookups use a null tag and a token built from a
 * TripleProviderArgNToken's superType plus the raw class, so they match only untagged bindings of
 * exactly those types.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.DonorRepository
import app.cache.local.AppDatabase
import app.interactor.GetIsAuthenticatedInteractor
import app.interactor.InteractorFacilitator
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// Resolves each constructor dependency from the DI container by its captured generic type.
internal object TripleProvider : (NoArgBindingDI<*>) -> GetIsAuthenticatedInteractor {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: NoArgBindingDI<*>): GetIsAuthenticatedInteractor {
        val donorRepository = arg.directDI.Instance(
            GenericJVMTypeTokenDelegate(
                typeToken(TripleProviderArg1Token().superType) as JVMTypeToken<DonorRepository>,
                DonorRepository::class.java
            ),
            null
        )
        // AppDatabase is the same type QuadProvider resolves with a null tag, so both reach the
        // same untagged binding.
        val appDatabase = arg.directDI.Instance(
            GenericJVMTypeTokenDelegate(
                typeToken(TripleProviderArg2Token().superType) as JVMTypeToken<AppDatabase>,
                AppDatabase::class.java
            ),
            null
        )
        val interactorFacilitator = arg.directDI.Instance(
            GenericJVMTypeTokenDelegate(
                typeToken(TripleProviderArg3Token().superType) as JVMTypeToken<InteractorFacilitator>,
                InteractorFacilitator::class.java
            ),
            null
        )
        // A fresh interactor is built per call; this object keeps no state between calls.
        return GetIsAuthenticatedInteractor(donorRepository, appDatabase, interactorFacilitator)
    }
}
