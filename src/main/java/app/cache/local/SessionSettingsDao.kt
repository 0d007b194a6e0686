/*
 * Declares reading, inserting and clearing session settings rows, with Transacter for grouping
 * these in transactions.
 */
package app.cache.local

import com.galdatia.android.domain.data.settings.SessionSettings
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface SessionSettingsDao : Transacter {
    fun getAll(): Query<SessionSettingsEntity>


    fun insert(sessionSettings: SessionSettings)

    fun clear()
}
