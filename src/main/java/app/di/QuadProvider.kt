/*
 * Assembles an InviteDependencies holder from four untagged container lookups, AppDatabase,
 * AsyncSource, GivingReportService and InteractorFacilitator, performed in that sequence and
 * passed positionally to its constructor. Every lookup uses the same recipe: read superType from a
 * QuadProviderArgNToken, convert it with typeToken, pair it with the raw class in a
 * GenericJVMTypeTokenDelegate, and call directDI.Instance with a null tag.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.cache.local.AppDatabase
import app.callbacks.AsyncSource
import app.report.GivingReportService
import app.interactor.InteractorFacilitator
import app.interactor.InviteDependencies
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// Resolves each constructor dependency from the DI container by its captured generic type.
internal object QuadProvider : (NoArgBindingDI<*>) -> InviteDependencies {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: NoArgBindingDI<*>): InviteDependencies {
        // If any one lookup finds no matching binding, Kodein raises an error and no
        // InviteDependencies is built.
        val appDatabase = arg.directDI.Instance(
            GenericJVMTypeTokenDelegate(
                typeToken(QuadProviderArg1Token().superType) as JVMTypeToken<AppDatabase>,
                AppDatabase::class.java
            ),
            null
        )
        val asyncSource = arg.directDI.Instance(
            GenericJVMTypeTokenDelegate(
                typeToken(QuadProviderArg2Token().superType) as JVMTypeToken<AsyncSource>,
                AsyncSource::class.java
            ),
            null
        )
        val givingReportService = arg.directDI.Instance(
            GenericJVMTypeTokenDelegate(
                typeToken(QuadProviderArg3Token().superType) as JVMTypeToken<GivingReportService>,
                GivingReportService::class.java
            ),
            null
        )
        val interactorFacilitator = arg.directDI.Instance(
            GenericJVMTypeTokenDelegate(
                typeToken(QuadProviderArg4Token().superType) as JVMTypeToken<InteractorFacilitator>,
                InteractorFacilitator::class.java
            ),
            null
        )
        // A new InviteDependencies is created per invoke; whether it is shared depends on the
        // binding that calls this object.
        return InviteDependencies(appDatabase, asyncSource, givingReportService, interactorFacilitator)
    }
}
