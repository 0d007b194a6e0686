/*
 * Builds a SecondaryFeatureToggle for a Kodein no-argument provider binding from the
 * FeatureRepository resolved in the container.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.FeatureRepository
import app.features.SecondaryFeatureToggle
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

internal object SecondaryFeatureToggleProvider : Function1<NoArgBindingDI<*>, SecondaryFeatureToggle> {
    /**
     * SecondaryToggleRepositoryToken yields FeatureRepository, so the null tag resolves the same
     * untagged binding the primary toggle and FeatureEnabledChecker use.
     */
    override fun invoke(provider: NoArgBindingDI<*>) = SecondaryFeatureToggle(
        featureRepository = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(SecondaryToggleRepositoryToken().superType) as JVMTypeToken<FeatureRepository>, FeatureRepository::class.java), null),
    )
}
