/*
 * Kodein type token capturing RestoreBackupUseCase through the superclass generic argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import app.backup.RestoreBackupUseCase

class RestoreBackupUseCaseToken : TypeReference<RestoreBackupUseCase>()
