/*
 * Keeps session settings in a database table and exposes the shouldClearWebViewCache flag through
 * the OnboardingFlags interface. Reads fall back to SessionSettings.DEFAULT when the table has no
 * row.
 */
package app.repository

import app.api.OnboardingFlags
import app.cache.local.AppDatabase
import app.cache.local.toSessionSettings
import com.galdatia.android.domain.data.settings.SessionSettings

class SessionSettingsStore(
    private val database: AppDatabase
) : OnboardingFlags {

    override fun isCompleted(): Boolean {
        return getSettings().shouldClearWebViewCache
    }

    override fun setCompleted(completed: Boolean) {
        // This is a read-modify-write with no locking, so it changes one field and keeps the
        // others.
        val settings = getSettings()
        saveSettings(
            settings
                .copy(shouldClearWebViewCache = completed)
        )
    }

    fun getSettings(): SessionSettings {
        return database
            .sessionSettingsQueries
            .getAll()
            .executeAsOneOrNull()
            ?.toSessionSettings()
            ?: SessionSettings.DEFAULT
    }

    override fun clear() {
        // After clear, getSettings returns DEFAULT until the next save.
        database.sessionSettingsQueries.clear()
    }

    fun saveSettings(sessionSettings: SessionSettings) {
        database.sessionSettingsQueries.insert(sessionSettings)
    }
}
