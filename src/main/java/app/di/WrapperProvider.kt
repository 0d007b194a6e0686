/*
 * Creates a GivingReportServiceHolder, imported as GivingReportHolderA, by resolving the untagged
 * GivingReportService from the binding's DirectDI and wrapping it; a new holder is made on each
 * invoke.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.report.GivingReportService
import app.interactor.GivingReportServiceHolder as GivingReportHolderA
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// Resolves the constructor dependency from the DI container by its captured generic type.
internal object WrapperProvider : (NoArgBindingDI<*>) -> GivingReportHolderA {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: NoArgBindingDI<*>): GivingReportHolderA {
        val givingReportService = arg.directDI.Instance(
            GenericJVMTypeTokenDelegate(
                typeToken(WrapperProviderArg1Token().superType) as JVMTypeToken<GivingReportService>,
                GivingReportService::class.java
            ),
            null
        )
        // GivingReportHolderA is the aliased GivingReportServiceHolder, not the
        // GivingReportServiceWrapper aliased as GivingReportHolderB elsewhere.
        return GivingReportHolderA(givingReportService)
    }
}
