/*
 * Captures FlagStore as the type resolved for RestoreBackupUseCaseProvider's
 * appSettingsRepository.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.FlagStore
import org.kodein.type.TypeReference

internal class RestoreFlagStoreToken : TypeReference<FlagStore>()
