/*
 * Captures GivingStateStore as the type resolved for RestoreBackupUseCaseProvider's
 * preferencesRepository.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.GivingStateStore
import org.kodein.type.TypeReference

internal class RestoreGivingStateStoreToken : TypeReference<GivingStateStore>()
