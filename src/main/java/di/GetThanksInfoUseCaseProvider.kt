/*
 * Acts as the creation function of a no-argument Kodein binding that builds a GetThanksInfoUseCase
 * from three repositories resolved from the container. Each repository is looked up through its
 * own token class with a null tag, and the results are passed to the constructor by position.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.api.DonationRepository
import app.api.DonorRepository
import app.api.FeatureRepository
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import app.usecase.screen.GetThanksInfoUseCase

internal object GetThanksInfoUseCaseProvider : (NoArgBindingDI<Any>) -> GetThanksInfoUseCase {
    override fun invoke(provider: NoArgBindingDI<Any>): GetThanksInfoUseCase {
        // Resolved first to match the constructor's first parameter; the token supplies the
        // generic type and the class the raw type.
        val dep0 = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(GetThanksInfoUseCaseDonorRepositoryToken().superType) as JVMTypeToken<DonorRepository>, DonorRepository::class.java), null)
        // The second lookup, for DonationRepository, fills the second constructor slot.
        val dep1 = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(GetThanksInfoUseCaseDonationRepositoryToken().superType) as JVMTypeToken<DonationRepository>, DonationRepository::class.java), null)
        // The third lookup; a failure here still aborts after the first two are resolved.
        val dep2 = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(GetThanksInfoUseCaseFeatureRepositoryToken().superType) as JVMTypeToken<FeatureRepository>, FeatureRepository::class.java), null)
        // The argument order must follow the constructor: donor, then donation, then feature
        // repository.
        return GetThanksInfoUseCase(dep0, dep1, dep2)
    }
}
