/*
 * Builds a DonorSettingsHolder for a Kodein no-arg binding from the PlaceSearchState resolved
 * untagged through the binding's direct DI.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.PlaceSearchState
import donation.settings.actions.DonorSettingsHolder
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.TypeReference
import org.kodein.type.typeToken

object DonorSettingsHolderProvider : Function1<NoArgBindingDI<*>, DonorSettingsHolder> {
    override fun invoke(provider: NoArgBindingDI<*>): DonorSettingsHolder {
        val di = provider.directDI
        // Reads the PlaceSearchState type from the nested reference's superclass, then casts the
        // resulting token to JVMTypeToken for the delegate below.
        val token = typeToken(PlaceSearchStateToken().superType) as JVMTypeToken<PlaceSearchState>
        val type = GenericJVMTypeTokenDelegate(token, PlaceSearchState::class.java)
        // Throws here if no untagged binding exists.
        val depPlaceSearchState = di.Instance(type, null)

        return DonorSettingsHolder(depPlaceSearchState)
    }
    // work arounds for missing type parameters at runtime
    class PlaceSearchStateToken : TypeReference<PlaceSearchState>()
}
