package app.cache.local

import com.galdatia.android.domain.data.settings.SessionSettings

interface SessionSettingsDao : fa.f_2 {
    fun getAll(): fa.b_2<SessionSettingsEntity>


    /**
     * Takes no id, though the entity carries one.
     */
    fun insert(sessionSettings: SessionSettings)

    fun clear()
}
