/*
 * Builds DonationDeps for a Kodein no-arg binding by resolving a DonationRepository and then an
 * AsyncSource from the binding's direct DI. Each type comes from the typeToken of a nested
 * TypeReference subclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.DonationRepository
import app.callbacks.AsyncSource
import app.di.deps.DonationDeps
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.TypeReference
import org.kodein.type.typeToken

object DonationDepsProvider : Function1<NoArgBindingDI<*>, DonationDeps> {
    override fun invoke(provider: NoArgBindingDI<*>): DonationDeps {
        val di = provider.directDI
        val tokenA = typeToken(DonationRepositoryToken().superType) as JVMTypeToken<DonationRepository>
        val typeA = GenericJVMTypeTokenDelegate(tokenA, DonationRepository::class.java)
        // Resolved with no tag, so only untagged bindings match; a missing binding fails here
        // before AsyncSource is looked up.
        val depDonationRepository = di.Instance(typeA, null)

        val di1 = provider.directDI
        val tokenB = typeToken(AsyncSourceToken().superType) as JVMTypeToken<AsyncSource>
        val typeB = GenericJVMTypeTokenDelegate(tokenB, AsyncSource::class.java)
        val depAsyncSource = di1.Instance(typeB, null)

        // Argument order must match the DonationDeps constructor: repository first, then source.
        return DonationDeps(depDonationRepository, depAsyncSource)
    }

    class DonationRepositoryToken : TypeReference<DonationRepository>()
    class AsyncSourceToken : TypeReference<AsyncSource>()
}
