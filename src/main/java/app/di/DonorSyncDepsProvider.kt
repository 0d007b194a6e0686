/*
 * Builds DonorSyncDeps for a Kodein no-arg binding by resolving three dependencies from the
 * binding's direct DI in a fixed order: DonorSync, FeatureRepository, then DonorRepository. Each
 * lookup turns a nested TypeReference subclass into a JVM type token, wraps it with the raw class
 * and asks for the untagged instance.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.DonorRepository
import app.api.DonorSync
import app.api.FeatureRepository
import app.di.deps.DonorSyncDeps
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.TypeReference
import org.kodein.type.typeToken

object DonorSyncDepsProvider : Function1<NoArgBindingDI<*>, DonorSyncDeps> {
    override fun invoke(provider: NoArgBindingDI<*>): DonorSyncDeps {
        val di = provider.directDI
        val tokenA = typeToken(DonorSyncToken().superType) as JVMTypeToken<DonorSync>
        val typeA = GenericJVMTypeTokenDelegate(tokenA, DonorSync::class.java)
        // If any resolution throws, the later ones are never attempted and no DonorSyncDeps is
        // built.
        val depDonorSync = di.Instance(typeA, null)

        val di1 = provider.directDI
        val tokenB = typeToken(FeatureRepositoryToken().superType) as JVMTypeToken<FeatureRepository>
        val typeB = GenericJVMTypeTokenDelegate(tokenB, FeatureRepository::class.java)
        val depFeatureRepository = di1.Instance(typeB, null)

        val di3 = provider.directDI
        val tokenC = typeToken(DonorRepositoryToken().superType) as JVMTypeToken<DonorRepository>
        val typeC = GenericJVMTypeTokenDelegate(tokenC, DonorRepository::class.java)
        val depDonorRepository = di3.Instance(typeC, null)

        // Arguments are passed in resolution order, which must match the DonorSyncDeps
        // constructor.
        return DonorSyncDeps(depDonorSync, depFeatureRepository, depDonorRepository)
    }

    class DonorSyncToken : TypeReference<DonorSync>()
    class FeatureRepositoryToken : TypeReference<FeatureRepository>()
    class DonorRepositoryToken : TypeReference<DonorRepository>()
}
