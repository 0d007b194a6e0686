/*
 * Captures BackupService as the lookup type for RestoreBackupUseCaseProvider's backupService
 * dependency.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.giving.services.BackupService
import org.kodein.type.TypeReference

internal class RestoreBackupServiceToken : TypeReference<BackupService>()
