/*
 * Builds a VersionNameInteractor from a String tagged "app_version_name" and an untagged
 * InteractorFacilitator, both pulled from the binding's DirectDI and passed to the constructor in
 * that order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.interactor.InteractorFacilitator
import app.interactor.VersionNameInteractor
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// Resolves each constructor dependency from the DI container by its captured generic type.
internal object VersionNameProvider : (NoArgBindingDI<*>) -> VersionNameInteractor {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: NoArgBindingDI<*>): VersionNameInteractor {
        // The tag is what selects the version name: a plain String type alone would match only an
        // untagged String binding, and a missing binding under this tag makes the lookup fail.
        val versionName = arg.directDI.Instance(
            GenericJVMTypeTokenDelegate(
                typeToken(VersionNameProviderArg1Token().superType) as JVMTypeToken<String>,
                String::class.java
            ),
            "app_version_name"
        )
        val interactorFacilitator = arg.directDI.Instance(
            GenericJVMTypeTokenDelegate(
                typeToken(VersionNameProviderArg2Token().superType) as JVMTypeToken<InteractorFacilitator>,
                InteractorFacilitator::class.java
            ),
            null
        )
        return VersionNameInteractor(versionName, interactorFacilitator)
    }
}
