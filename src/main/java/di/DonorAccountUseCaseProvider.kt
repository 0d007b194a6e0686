/*
 * Serves as the creation function of a no-argument Kodein binding, building a DonorAccountUseCase
 * around one DonorRepository resolved from the container.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.api.DonorRepository
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import usecase.DonorAccountUseCase

internal object DonorAccountUseCaseProvider : (NoArgBindingDI<Any>) -> DonorAccountUseCase {
    override fun invoke(provider: NoArgBindingDI<Any>): DonorAccountUseCase {
        // The token supplies the generic type and the class the raw type; null asks for the
        // untagged binding.
        val dep0 = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(DonorAccountUseCaseDonorRepositoryToken().superType) as JVMTypeToken<DonorRepository>, DonorRepository::class.java), null)
        return DonorAccountUseCase(dep0)
    }
}
