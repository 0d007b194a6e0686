/*
 * Builds a PrimaryFeatureToggle for a Kodein no-argument provider binding from the
 * FeatureRepository resolved in the container.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.FeatureRepository
import app.features.PrimaryFeatureToggle
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

internal object PrimaryFeatureToggleProvider : Function1<NoArgBindingDI<*>, PrimaryFeatureToggle> {
    /**
     * PrimaryToggleRepositoryToken captures FeatureRepository, so this shares the untagged binding
     * used by FeatureEnabledChecker and SecondaryFeatureToggle.
     */
    override fun invoke(provider: NoArgBindingDI<*>) = PrimaryFeatureToggle(
        featureRepository = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(PrimaryToggleRepositoryToken().superType) as JVMTypeToken<FeatureRepository>, FeatureRepository::class.java), null),
    )
}
