/*
 * Serves as the creation function of a no-argument Kodein binding, building a FlagEnabler around
 * one PlaceSearchState resolved from the container.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import donation.settings.actions.FlagEnabler
import app.api.PlaceSearchState
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

internal object FlagEnablerProvider : (NoArgBindingDI<Any>) -> FlagEnabler {
    override fun invoke(provider: NoArgBindingDI<Any>): FlagEnabler {
        // The token supplies the generic type and the class the raw type; null requests the
        // untagged binding.
        val dep0 = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(FlagEnablerPlaceSearchStateToken().superType) as JVMTypeToken<PlaceSearchState>, PlaceSearchState::class.java), null)
        return FlagEnabler(dep0)
    }
}
