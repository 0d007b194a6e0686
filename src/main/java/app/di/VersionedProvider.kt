/*
 * Builds a GetAppVersionStatusInteractor from a parsed SoftwareVersion, a CountryApi and an
 * InteractorFacilitator, all obtained through the binding's DirectDI. The version comes from the
 * same "app_version_name" tagged String that VersionNameProvider reads, but here it is passed
 * through SoftwareVersion.parse before reaching the constructor; the other two lookups are
 * untagged.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.CountryApi
import app.donation.model.SoftwareVersion
import app.interactor.GetAppVersionStatusInteractor
import app.interactor.InteractorFacilitator
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// Resolves each constructor dependency from the DI container by its captured generic type.
internal object VersionedProvider : (NoArgBindingDI<*>) -> GetAppVersionStatusInteractor {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: NoArgBindingDI<*>): GetAppVersionStatusInteractor {
        // The raw String is never stored; only the result of SoftwareVersion.parse is passed on,
        // so parsing runs on every invoke.
        val returnValue = SoftwareVersion.parse(
            arg.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(VersionedProviderArg1Token().superType) as JVMTypeToken<String>,
                    String::class.java
                ),
                "app_version_name"
            )
        )
        val countryApi = arg.directDI.Instance(
            GenericJVMTypeTokenDelegate(
                typeToken(VersionedProviderArg2Token().superType) as JVMTypeToken<CountryApi>,
                CountryApi::class.java
            ),
            null
        )
        val interactorFacilitator = arg.directDI.Instance(
            GenericJVMTypeTokenDelegate(
                typeToken(VersionedProviderArg3Token().superType) as JVMTypeToken<InteractorFacilitator>,
                InteractorFacilitator::class.java
            ),
            null
        )
        // returnValue holds the parsed version, which is the constructor's first argument.
        return GetAppVersionStatusInteractor(returnValue, countryApi, interactorFacilitator)
    }
}
