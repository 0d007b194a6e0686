/*
 * Serves as the creation function of a no-argument Kodein binding, building a DonorFlagSetter
 * around one PlaceSearchState resolved from the container.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.api.PlaceSearchState
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import app.donor.settings.DonorFlagSetter

internal object DonorFlagSetterProvider : (NoArgBindingDI<Any>) -> DonorFlagSetter {
    override fun invoke(provider: NoArgBindingDI<Any>): DonorFlagSetter {
        // The token supplies the generic type and the class the raw type; null asks for the
        // untagged binding.
        val dep0 = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(DonorFlagSetterPlaceSearchStateToken().superType) as JVMTypeToken<PlaceSearchState>, PlaceSearchState::class.java), null)
        return DonorFlagSetter(dep0)
    }
}
