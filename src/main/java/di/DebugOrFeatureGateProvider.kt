/*
 * Acts as the creation function of a no-argument Kodein binding that builds a DebugOrFeatureGate
 * from two dependencies resolved from the container. Each dependency is looked up through its own
 * token class, and the two results are handed to the constructor in a fixed positional order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.api.FeatureRepository
import app.auth.usecase.DebugOrFeatureGate
import com.galdatia.android.domain.data.settings.BuildEnvironment as AnalyticsLogger
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

internal object DebugOrFeatureGateProvider : (NoArgBindingDI<Any>) -> DebugOrFeatureGate {
    override fun invoke(provider: NoArgBindingDI<Any>): DebugOrFeatureGate {
        // Resolved first because the constructor takes the FeatureRepository as its first
        // argument; the null tag selects the untagged binding.
        val dep0 = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(DebugOrFeatureGateFeatureRepositoryToken().superType) as JVMTypeToken<FeatureRepository>, FeatureRepository::class.java), null)
        // The type used here is the one imported under the alias AnalyticsLogger, so the lookup
        // asks for that underlying type.
        val dep1 = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(DebugOrFeatureGateAnalyticsLoggerToken().superType) as JVMTypeToken<AnalyticsLogger>, AnalyticsLogger::class.java), null)
        // Swapping dep0 and dep1 would not compile, because the two have different types.
        return DebugOrFeatureGate(dep0, dep1)
    }
}
