/*
 * Builds a FeatureEnabledChecker for a Kodein no-argument provider binding from the
 * FeatureRepository resolved in the container.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.FeatureRepository
import app.donor.location.FeatureEnabledChecker
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

internal object FeatureEnabledCheckerProvider : Function1<NoArgBindingDI<*>, FeatureEnabledChecker> {
    /**
     * FeatureCheckerRepositoryToken and both toggle providers' tokens capture FeatureRepository,
     * so all get the same untagged binding; a missing binding makes Kodein throw.
     */
    override fun invoke(provider: NoArgBindingDI<*>) = FeatureEnabledChecker(
        featureRepository = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(FeatureCheckerRepositoryToken().superType) as JVMTypeToken<FeatureRepository>, FeatureRepository::class.java), null),
    )
}
