/*
 * Serves as the creation function of a no-argument Kodein binding, building a GivingStateUseCase
 * around one GivingStateStore resolved from the container.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.api.GivingStateStore
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import usecase.GivingStateUseCase

internal object GivingStateUseCaseProvider : (NoArgBindingDI<Any>) -> GivingStateUseCase {
    override fun invoke(provider: NoArgBindingDI<Any>): GivingStateUseCase {
        // The token supplies the generic type and the class the raw type; null requests the
        // untagged binding.
        val dep0 = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(GivingStateUseCaseGivingStateStoreToken().superType) as JVMTypeToken<GivingStateStore>, GivingStateStore::class.java), null)
        return GivingStateUseCase(dep0)
    }
}
