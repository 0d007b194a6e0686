/*
 * Writes developer settings into the store, then passes LoginApi's current credential back to
 * setGivingCredential.
 */
package app.developer

import app.api.LoginApi
import com.galdatia.android.domain.data.settings.DeveloperSettings
import settings.SettingsStore

class DeveloperSettingsUpdater(
    private val vault: SettingsStore,
    private val authRepository: LoginApi
) {

    fun saveSettings(developerSettings: DeveloperSettings) {

        // Assigned first, so the credential below is re-stored with the new settings already in
        // the store.
        vault.developerSettings = developerSettings

        // Store the current credential again, if there is one
        authRepository.getGivingCredential()?.let {
            authRepository.setGivingCredential(it)
        }
    }
}
