/*
 * Serves as the creation function of a no-argument Kodein binding, building a SessionFlagSetter
 * around one OnboardingFlags resolved from the container.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.api.OnboardingFlags
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import app.donor.settings.SessionFlagSetter

internal object SessionFlagSetterProvider : (NoArgBindingDI<Any>) -> SessionFlagSetter {
    override fun invoke(provider: NoArgBindingDI<Any>): SessionFlagSetter {
        // A resolution error propagates out of invoke, so no setter is constructed in that case.
        val dep0 = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(SessionFlagSetterOnboardingFlagsToken().superType) as JVMTypeToken<OnboardingFlags>, OnboardingFlags::class.java), null)
        return SessionFlagSetter(dep0)
    }
}
