/*
 * Serves as the creation function of a no-argument Kodein binding, building a
 * GetEngagementHomeUseCase around one DonorRepository resolved from the container.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.api.DonorRepository
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import app.usecase.screen.GetEngagementHomeUseCase

internal object GetEngagementHomeUseCaseProvider : (NoArgBindingDI<Any>) -> GetEngagementHomeUseCase {
    override fun invoke(provider: NoArgBindingDI<Any>): GetEngagementHomeUseCase {
        // The token supplies the generic type and the class the raw type; the null tag selects the
        // untagged binding, and errors propagate.
        val dep0 = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(GetEngagementHomeUseCaseDonorRepositoryToken().superType) as JVMTypeToken<DonorRepository>, DonorRepository::class.java), null)
        return GetEngagementHomeUseCase(dep0)
    }
}
