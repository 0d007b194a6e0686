/*
 * Builds DonorDeps for a Kodein no-arg binding from one DonorRepository resolved through the
 * binding's direct DI.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.DonorRepository
import app.di.deps.DonorDeps
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.TypeReference
import org.kodein.type.typeToken

object DonorDepsProvider : Function1<NoArgBindingDI<*>, DonorDeps> {
    override fun invoke(provider: NoArgBindingDI<*>): DonorDeps {
        val di = provider.directDI
        // superType of the nested reference gives the DonorRepository type, which typeToken wraps;
        // the cast narrows it to the JVM token form the delegate needs.
        val token = typeToken(DonorRepositoryToken().superType) as JVMTypeToken<DonorRepository>
        val type = GenericJVMTypeTokenDelegate(token, DonorRepository::class.java)
        val depDonorRepository = di.Instance(type, null)

        return DonorDeps(depDonorRepository)
    }
    // work arounds for missing type parameters at runtime
    class DonorRepositoryToken : TypeReference<DonorRepository>()
}
