package app.giving.services

import com.galdatia.android.domain.data.credential.GivingCredential

/**
 * Keeps a copy of the donor's credential outside the app's own storage, so a reinstall can sign
 * the donor back in.
 */
interface BackupService {
    fun backup(backupInfo: GivingCredential)
    fun clearBackup()
    fun requestCredential(onComplete: (GivingCredential?) -> Unit)
}
