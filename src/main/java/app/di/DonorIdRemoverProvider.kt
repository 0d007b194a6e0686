/*
 * Builds a DonorIdRemover for a Kodein no-arg binding, handing it the PlaceSearchState resolved
 * untagged from the binding's direct DI.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.PlaceSearchState
import donation.settings.actions.DonorIdRemover
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.TypeReference
import org.kodein.type.typeToken

object DonorIdRemoverProvider : Function1<NoArgBindingDI<*>, DonorIdRemover> {
    override fun invoke(provider: NoArgBindingDI<*>): DonorIdRemover {
        val di = provider.directDI
        val token = typeToken(PlaceSearchStateToken().superType) as JVMTypeToken<PlaceSearchState>
        // The delegate pairs the generic token with the raw PlaceSearchState class, the form
        // Kodein takes to match it against bindings.
        val type = GenericJVMTypeTokenDelegate(token, PlaceSearchState::class.java)
        // Tag null means only the untagged binding is used.
        val depPlaceSearchState = di.Instance(type, null)

        return DonorIdRemover(depPlaceSearchState)
    }
    // work arounds for missing type parameters at runtime
    class PlaceSearchStateToken : TypeReference<PlaceSearchState>()
}
