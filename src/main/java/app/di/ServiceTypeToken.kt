@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.backup.RestoreBackupUseCase
import org.kodein.type.TypeReference

/**
 * Type token used to resolve [RestoreBackupUseCase] instances.
 */
internal object ServiceTypeToken : TypeReference<RestoreBackupUseCase>()
