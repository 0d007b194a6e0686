package app.cache.local

import com.galdatia.android.domain.data.settings.AppSettings

interface AppSettingsDao : fa.f_2 {
    fun getAll(): fa.b_2<AppSettingsEntity>


    /**
     * Takes the AppSettings value itself, not an entity, and passes no id.
     */
    fun insert(appSettingsEntity: AppSettings)
}
