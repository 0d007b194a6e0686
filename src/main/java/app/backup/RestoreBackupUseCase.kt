/*
 * Restores a giving credential from the backup service when the location flag is on and none is
 * stored yet, then refreshes the donor and tracks the restore.
 */
package app.backup

import app.donation.events.EventTracker
import app.giving.services.BackupService
import com.galdatia.android.domain.data.credential.GivingCredential
import analytics.AnalyticsEvent
import kotlinx.coroutines.suspendCancellableCoroutine
import app.api.DonorRepository
import app.api.FlagStore
import app.api.GivingStateStore
import app.api.LoginApi
import kotlin.coroutines.resume

internal class RestoreBackupUseCase(
    private val authRepository: LoginApi,
    private val appSettingsRepository: FlagStore,
    private val donorRepository: DonorRepository,
    private val preferencesRepository: GivingStateStore,
    private val analyticsService: EventTracker,
    private val backupService: BackupService
) {

    suspend operator fun invoke() {
        if (appSettingsRepository.isLocationEnabled().not()) {
            return
        }

        // Runs before the stored-credential check, so onboarding is marked unshown even when no
        // restore follows.
        appSettingsRepository.setOnboardingShown(shown = false)

        if (preferencesRepository.getStoredCredential() != null) {
            return
        }

        // Bridges the callback into suspension; isActive stops a resume after cancellation, and a
        // null credential returns without setting, refreshing or tracking.
        val credential = suspendCancellableCoroutine<GivingCredential?> { continuation ->
            backupService.requestCredential { credential ->
                if (continuation.isActive) continuation.resume(credential)
            }
        } ?: return

        authRepository.setGivingCredential(credential)
        donorRepository.refreshDonor()
        analyticsService.trackResult(AnalyticsEvent.Action.RESTORE_BACKUP)
    }
}
