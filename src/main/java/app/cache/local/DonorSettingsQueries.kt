/*
 * Declares donor settings operations: clear the table, upsert one settings object, and read every
 * row as entities.
 */
package app.cache.local

import com.galdatia.android.domain.data.settings.DonorSettings
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface DonorSettingsQueries : Transacter {
    fun clear()
    fun upsert(donorSettings: DonorSettings)
    fun selectAll(): Query<DonorSettingsEntity>
}
