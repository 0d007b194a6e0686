/*
 * Builds a RestoreBackupUseCase for a Kodein no-argument provider binding, resolving six untagged
 * dependencies from the container through the Restore tokens. Parameters receive these types:
 * authRepository a LoginApi, appSettingsRepository a FlagStore, donorRepository a DonorRepository,
 * preferencesRepository a GivingStateStore, analyticsService an EventTracker and backupService a
 * BackupService.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.DonorRepository
import app.api.FlagStore
import app.api.GivingStateStore
import app.api.LoginApi
import app.backup.RestoreBackupUseCase
import app.donation.events.EventTracker
import app.giving.services.BackupService
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

internal object RestoreBackupUseCaseProvider : Function1<NoArgBindingDI<*>, RestoreBackupUseCase> {
    /**
     * Lookups run in argument order; RestoreDonorRepositoryToken captures DonorRepository like the
     * other donor tokens, so this shares that binding, and any missing binding makes Kodein throw
     * before construction.
     */
    override fun invoke(provider: NoArgBindingDI<*>) = RestoreBackupUseCase(
        authRepository = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(RestoreLoginApiToken().superType) as JVMTypeToken<LoginApi>, LoginApi::class.java), null),
        appSettingsRepository = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(RestoreFlagStoreToken().superType) as JVMTypeToken<FlagStore>, FlagStore::class.java), null),
        donorRepository = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(RestoreDonorRepositoryToken().superType) as JVMTypeToken<DonorRepository>, DonorRepository::class.java), null),
        preferencesRepository = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(RestoreGivingStateStoreToken().superType) as JVMTypeToken<GivingStateStore>, GivingStateStore::class.java), null),
        analyticsService = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(RestoreEventTrackerToken().superType) as JVMTypeToken<EventTracker>, EventTracker::class.java), null),
        backupService = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(RestoreBackupServiceToken().superType) as JVMTypeToken<BackupService>, BackupService::class.java), null),
    )
}
