/*
 * Builds a GetGivingSummaryInfoUseCase for a Kodein no-arg binding by resolving four untagged
 * dependencies from the binding's direct DI: DonorRepository, DoneeApi, DonationRepository and
 * AsyncSource, in that order. Each lookup reads a type from a nested TypeReference subclass and
 * converts it with typeToken. It then wraps the token with the raw class in a
 * GenericJVMTypeTokenDelegate and passes null as tag.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.DoneeApi
import app.api.DonationRepository
import app.api.DonorRepository
import app.callbacks.AsyncSource
import app.usecase.screen.GetGivingSummaryInfoUseCase
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.TypeReference
import org.kodein.type.typeToken

object GetGivingSummaryInfoUseCaseProvider : Function1<NoArgBindingDI<*>, GetGivingSummaryInfoUseCase> {
    override fun invoke(provider: NoArgBindingDI<*>): GetGivingSummaryInfoUseCase {
        val di = provider.directDI
        val tokenA = typeToken(DonorRepositoryToken().superType) as JVMTypeToken<DonorRepository>
        val typeA = GenericJVMTypeTokenDelegate(tokenA, DonorRepository::class.java)
        // A failed lookup throws here and stops the build before the remaining three are resolved.
        val depDonorRepository = di.Instance(typeA, null)

        val di1 = provider.directDI
        val tokenB = typeToken(DoneeApiToken().superType) as JVMTypeToken<DoneeApi>
        val typeB = GenericJVMTypeTokenDelegate(tokenB, DoneeApi::class.java)
        val depDoneeApi = di1.Instance(typeB, null)

        val di2 = provider.directDI
        val tokenC = typeToken(DonationRepositoryToken().superType) as JVMTypeToken<DonationRepository>
        val typeC = GenericJVMTypeTokenDelegate(tokenC, DonationRepository::class.java)
        val depDonationRepository = di2.Instance(typeC, null)

        // AsyncSource is resolved last, after both repositories and the API.
        val di3 = provider.directDI
        val tokenD = typeToken(AsyncSourceToken().superType) as JVMTypeToken<AsyncSource>
        val typeD = GenericJVMTypeTokenDelegate(tokenD, AsyncSource::class.java)
        val depAsyncSource = di3.Instance(typeD, null)

        // Constructor arguments follow resolution order; reordering lookups must keep this call in
        // step.
        return GetGivingSummaryInfoUseCase(depDonorRepository, depDoneeApi, depDonationRepository, depAsyncSource)
    }

    class DonorRepositoryToken : TypeReference<DonorRepository>()
    class DoneeApiToken : TypeReference<DoneeApi>()
    class DonationRepositoryToken : TypeReference<DonationRepository>()
    class AsyncSourceToken : TypeReference<AsyncSource>()
}
