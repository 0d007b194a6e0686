/*
 * Lists the developer settings table's operations: upsert writes one settings object and selectAll
 * reads the rows back as entities.
 */
package app.cache.local

import com.galdatia.android.domain.data.settings.DeveloperSettings
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface DeveloperSettingsQueries : Transacter {
    fun upsert(developerSettings: DeveloperSettings)
    fun selectAll(): Query<DeveloperSettingsEntity>
}
