/*
 * Builds a DonorLoader for a Kodein no-argument provider binding, handing it the DonorRepository
 * resolved from the container.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.DonorRepository
import app.wrappers.DonorLoader
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

internal object DonorLoaderProvider : Function1<NoArgBindingDI<*>, DonorLoader> {
    /**
     * The type comes from DonorLoaderRepositoryToken, so this resolves the same untagged
     * DonorRepository binding as the other donor holders.
     */
    override fun invoke(provider: NoArgBindingDI<*>) = DonorLoader(
        donorRepository = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(DonorLoaderRepositoryToken().superType) as JVMTypeToken<DonorRepository>, DonorRepository::class.java), null),
    )
}
