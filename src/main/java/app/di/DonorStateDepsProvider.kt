/*
 * Builds DonorStateDeps for a Kodein no-arg binding by resolving the untagged DonorRepository
 * through the binding's direct DI.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.DonorRepository
import app.di.deps.DonorStateDeps
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.TypeReference
import org.kodein.type.typeToken

object DonorStateDepsProvider : Function1<NoArgBindingDI<*>, DonorStateDeps> {
    override fun invoke(provider: NoArgBindingDI<*>): DonorStateDeps {
        val di = provider.directDI
        val token = typeToken(DonorRepositoryToken().superType) as JVMTypeToken<DonorRepository>
        // Wraps the generic token together with the raw DonorRepository class, the form
        // di.Instance takes as its type argument.
        val type = GenericJVMTypeTokenDelegate(token, DonorRepository::class.java)
        val depDonorRepository = di.Instance(type, null)

        // A new DonorStateDeps is built on every invoke.
        return DonorStateDeps(depDonorRepository)
    }

    class DonorRepositoryToken : TypeReference<DonorRepository>()
}
