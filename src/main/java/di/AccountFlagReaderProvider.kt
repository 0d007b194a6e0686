/*
 * Serves as the creation function of a no-argument Kodein binding, building an AccountFlagReader
 * around one PlaceSearchState resolved from the container.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.api.PlaceSearchState
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import app.donor.settings.AccountFlagReader

internal object AccountFlagReaderProvider : (NoArgBindingDI<Any>) -> AccountFlagReader {
    override fun invoke(provider: NoArgBindingDI<Any>): AccountFlagReader {
        // A failed resolution propagates out of invoke, so no AccountFlagReader is built in that
        // case.
        val dep0 = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(AccountFlagReaderPlaceSearchStateToken().superType) as JVMTypeToken<PlaceSearchState>, PlaceSearchState::class.java), null)
        return AccountFlagReader(dep0)
    }
}
