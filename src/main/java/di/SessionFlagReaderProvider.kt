/*
 * Serves as the creation function of a no-argument Kodein binding, building a SessionFlagReader
 * around one OnboardingFlags resolved from the container.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.api.OnboardingFlags
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import app.donor.settings.SessionFlagReader

internal object SessionFlagReaderProvider : (NoArgBindingDI<Any>) -> SessionFlagReader {
    override fun invoke(provider: NoArgBindingDI<Any>): SessionFlagReader {
        // The token supplies the generic type and the class the raw type; null requests the
        // untagged binding.
        val dep0 = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(SessionFlagReaderOnboardingFlagsToken().superType) as JVMTypeToken<OnboardingFlags>, OnboardingFlags::class.java), null)
        return SessionFlagReader(dep0)
    }
}
