/*
 * Builds a DonorRefreshHolder for a Kodein provider binding from the DonorRepository that the
 * container resolves.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.DonorRepository
import app.wrappers.DonorRefreshHolder
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

internal object DonorRefreshHolderProvider : Function1<NoArgBindingDI<*>, DonorRefreshHolder> {
    /**
     * DonorRefreshRepositoryToken yields DonorRepository, and the null tag picks its untagged
     * binding; a missing binding makes Kodein throw here.
     */
    override fun invoke(provider: NoArgBindingDI<*>) = DonorRefreshHolder(
        donorRepository = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(DonorRefreshRepositoryToken().superType) as JVMTypeToken<DonorRepository>, DonorRepository::class.java), null),
    )
}
