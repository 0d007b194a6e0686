/*
 * Builds a GetAbandonedDonationUseCase for a Kodein no-arg binding by resolving a
 * DonationRepository and then a DoneeApi, both untagged, from the binding's direct DI.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.DoneeApi
import app.api.DonationRepository
import app.donation.usecase.GetAbandonedDonationUseCase
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.TypeReference
import org.kodein.type.typeToken

object GetAbandonedDonationUseCaseProvider : Function1<NoArgBindingDI<*>, GetAbandonedDonationUseCase> {
    override fun invoke(provider: NoArgBindingDI<*>): GetAbandonedDonationUseCase {
        val di = provider.directDI
        // The nested reference's superType supplies the DonationRepository type, which typeToken
        // turns into a token cast to its JVM form.
        val tokenA = typeToken(DonationRepositoryToken().superType) as JVMTypeToken<DonationRepository>
        val typeA = GenericJVMTypeTokenDelegate(tokenA, DonationRepository::class.java)
        val depDonationRepository = di.Instance(typeA, null)

        val di1 = provider.directDI
        val tokenB = typeToken(DoneeApiToken().superType) as JVMTypeToken<DoneeApi>
        val typeB = GenericJVMTypeTokenDelegate(tokenB, DoneeApi::class.java)
        // Resolved only after the repository lookup succeeds.
        val depDoneeApi = di1.Instance(typeB, null)

        // Repository first, then API: the order the use case constructor takes them.
        return GetAbandonedDonationUseCase(depDonationRepository, depDoneeApi)
    }

    class DonationRepositoryToken : TypeReference<DonationRepository>()
    class DoneeApiToken : TypeReference<DoneeApi>()
}
