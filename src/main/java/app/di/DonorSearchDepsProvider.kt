/*
 * Builds DonorSearchDeps for a Kodein no-arg binding by resolving the untagged DonorRepository
 * from the binding's direct DI and passing it to the constructor.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.DonorRepository
import app.di.deps.DonorSearchDeps
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.TypeReference
import org.kodein.type.typeToken

object DonorSearchDepsProvider : Function1<NoArgBindingDI<*>, DonorSearchDeps> {
    override fun invoke(provider: NoArgBindingDI<*>): DonorSearchDeps {
        val di = provider.directDI
        // Instantiating the nested reference only serves to read its superType, the
        // DonorRepository type; the instance is then dropped.
        val token = typeToken(DonorRepositoryToken().superType) as JVMTypeToken<DonorRepository>
        val type = GenericJVMTypeTokenDelegate(token, DonorRepository::class.java)
        val depDonorRepository = di.Instance(type, null)

        return DonorSearchDeps(depDonorRepository)
    }

    class DonorRepositoryToken : TypeReference<DonorRepository>()
}
