/*
 * Declares reading and inserting app settings rows, each holding an AppSettings value, with
 * Transacter for transactions.
 */
package app.cache.local

import com.galdatia.android.domain.data.settings.AppSettings
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface AppSettingsDao : Transacter {
    fun getAll(): Query<AppSettingsEntity>


    fun insert(appSettingsEntity: AppSettings)
}
