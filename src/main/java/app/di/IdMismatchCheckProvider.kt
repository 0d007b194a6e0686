/*
 * Builds an IdMismatchCheck for a Kodein no-arg binding by resolving the untagged PlaceSearchState
 * from the binding's direct DI.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.PlaceSearchState
import donation.settings.actions.IdMismatchCheck
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.TypeReference
import org.kodein.type.typeToken

object IdMismatchCheckProvider : Function1<NoArgBindingDI<*>, IdMismatchCheck> {
    override fun invoke(provider: NoArgBindingDI<*>): IdMismatchCheck {
        val di = provider.directDI
        // superType of the nested reference yields PlaceSearchState; typeToken wraps it and the
        // cast gives the JVM token the delegate takes.
        val token = typeToken(PlaceSearchStateToken().superType) as JVMTypeToken<PlaceSearchState>
        val type = GenericJVMTypeTokenDelegate(token, PlaceSearchState::class.java)
        val depPlaceSearchState = di.Instance(type, null)

        // Built anew on each invoke.
        return IdMismatchCheck(depPlaceSearchState)
    }
    // work arounds for missing type parameters at runtime
    class PlaceSearchStateToken : TypeReference<PlaceSearchState>()
}
