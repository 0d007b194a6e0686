package app.vault

import app.cache.local.AppDatabase
import app.cache.local.toDeveloperSettings
import com.galdatia.android.domain.data.settings.DeveloperSettings
import settings.SettingsStore

/**
 * The [SettingsStore] kept in the app's database: the developer settings live in the single row of
 * DeveloperSettingsEntity. Setting null leaves the stored row as it is.
 */
class Vault(private val database: AppDatabase) : SettingsStore {
    override var developerSettings: DeveloperSettings?
        get() = database.developerSettingsQueries.selectAll().executeAsOneOrNull()?.toDeveloperSettings()
        set(value) {
            if (value != null) database.developerSettingsQueries.upsert(value)
        }
}
