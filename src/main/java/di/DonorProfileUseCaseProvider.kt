/*
 * Serves as the creation function of a no-argument Kodein binding, building a DonorProfileUseCase
 * around one DonorRepository resolved from the container.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.api.DonorRepository
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import usecase.DonorProfileUseCase

internal object DonorProfileUseCaseProvider : (NoArgBindingDI<Any>) -> DonorProfileUseCase {
    override fun invoke(provider: NoArgBindingDI<Any>): DonorProfileUseCase {
        // A resolution error propagates out of invoke, so no use case is constructed in that case.
        val dep0 = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(DonorProfileUseCaseDonorRepositoryToken().superType) as JVMTypeToken<DonorRepository>, DonorRepository::class.java), null)
        return DonorProfileUseCase(dep0)
    }
}
