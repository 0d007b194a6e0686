/*
 * Builds a DonorStateHolder for a Kodein provider binding from the DonorRepository resolved in the
 * container.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.DonorRepository
import app.wrappers.DonorStateHolder
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

internal object DonorStateHolderProvider : Function1<NoArgBindingDI<*>, DonorStateHolder> {
    /**
     * The token supplies the generic type and the raw class supplies the erased one; the null tag
     * selects the untagged binding.
     */
    override fun invoke(provider: NoArgBindingDI<*>) = DonorStateHolder(
        donorRepository = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(DonorStateRepositoryToken().superType) as JVMTypeToken<DonorRepository>, DonorRepository::class.java), null),
    )
}
