/*
 * Reads developer settings from the store, or returns a default-constructed DeveloperSettings when
 * the store holds null.
 */
package app.developer

import com.galdatia.android.domain.data.settings.DeveloperSettings
import settings.SettingsStore

class DeveloperSettingsProvider(private val vault: SettingsStore) {

    fun getDeveloperSettings(): DeveloperSettings {
        return vault.developerSettings ?: DeveloperSettings()
    }
}
