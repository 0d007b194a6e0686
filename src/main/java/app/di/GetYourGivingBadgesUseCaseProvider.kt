/*
 * Builds a GetYourGivingBadgesUseCase for a Kodein no-arg binding, given the untagged
 * DonorRepository resolved through the binding's direct DI.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.DonorRepository
import app.usecase.screen.GetYourGivingBadgesUseCase
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.TypeReference
import org.kodein.type.typeToken

object GetYourGivingBadgesUseCaseProvider : Function1<NoArgBindingDI<*>, GetYourGivingBadgesUseCase> {
    override fun invoke(provider: NoArgBindingDI<*>): GetYourGivingBadgesUseCase {
        val di = provider.directDI
        // The nested reference exists only so superType can report DonorRepository; typeToken
        // converts that to a token, cast to JVMTypeToken.
        val token = typeToken(DonorRepositoryToken().superType) as JVMTypeToken<DonorRepository>
        val type = GenericJVMTypeTokenDelegate(token, DonorRepository::class.java)
        // Null tag restricts the match to untagged bindings.
        val depDonorRepository = di.Instance(type, null)

        return GetYourGivingBadgesUseCase(depDonorRepository)
    }

    class DonorRepositoryToken : TypeReference<DonorRepository>()
}
