/*
 * Builds a SaveAbandonedDonationUseCase for a Kodein no-arg binding from the untagged
 * DonationRepository resolved through the binding's direct DI.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.DonationRepository
import app.donation.usecase.SaveAbandonedDonationUseCase
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.TypeReference
import org.kodein.type.typeToken

object SaveAbandonedDonationUseCaseProvider : Function1<NoArgBindingDI<*>, SaveAbandonedDonationUseCase> {
    override fun invoke(provider: NoArgBindingDI<*>): SaveAbandonedDonationUseCase {
        val di = provider.directDI
        // The nested reference's superType gives DonationRepository, turned by typeToken into a
        // token and cast to its JVM form.
        val token = typeToken(DonationRepositoryToken().superType) as JVMTypeToken<DonationRepository>
        val type = GenericJVMTypeTokenDelegate(token, DonationRepository::class.java)
        // Throws if no untagged binding exists, so no use case is built.
        val depDonationRepository = di.Instance(type, null)

        return SaveAbandonedDonationUseCase(depDonationRepository)
    }

    class DonationRepositoryToken : TypeReference<DonationRepository>()
}
