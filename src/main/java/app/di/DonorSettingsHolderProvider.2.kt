/*
 * Builds a DonorSettingsHolder for a Kodein no-argument provider binding, passing in the
 * DonorRepository looked up in the container.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.DonorRepository
import app.wrappers.DonorSettingsHolder
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

internal object DonorSettingsHolderProvider : Function1<NoArgBindingDI<*>, DonorSettingsHolder> {
    /**
     * Because DonorSettingsRepositoryToken captures DonorRepository, this gets whatever the
     * untagged DonorRepository binding supplies, shared with the other donor holders.
     */
    override fun invoke(provider: NoArgBindingDI<*>) = DonorSettingsHolder(
        donorRepository = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(DonorSettingsRepositoryToken().superType) as JVMTypeToken<DonorRepository>, DonorRepository::class.java), null),
    )
}
