/*
 * Builds a ClearDonationUseCase for a Kodein no-arg binding by resolving its single
 * DonationRepository dependency from the binding's direct DI.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.DonationRepository
import app.donation.usecase.ClearDonationUseCase
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.TypeReference
import org.kodein.type.typeToken

object ClearDonationUseCaseProvider : Function1<NoArgBindingDI<*>, ClearDonationUseCase> {
    override fun invoke(provider: NoArgBindingDI<*>): ClearDonationUseCase {
        val di = provider.directDI
        // The nested TypeReference subclass keeps DonationRepository in its superclass signature,
        // so superType yields it at runtime for typeToken.
        val token = typeToken(DonationRepositoryToken().superType) as JVMTypeToken<DonationRepository>
        val type = GenericJVMTypeTokenDelegate(token, DonationRepository::class.java)
        // Null tag: only an untagged DonationRepository binding matches.
        val depDonationRepository = di.Instance(type, null)

        return ClearDonationUseCase(depDonationRepository)
    }

    class DonationRepositoryToken : TypeReference<DonationRepository>()
}
