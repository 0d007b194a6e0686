/*
 * Wraps an AppSettings value under an integer id as one stored row.
 */
package app.cache.local

import com.galdatia.android.domain.data.settings.AppSettings
import com.squareup.sqldelight.ColumnAdapter

data class AppSettingsEntity(
    val id: Int,
    val appSettings: AppSettings
) {
    override fun toString(): String =
        "\n  |AppSettingsEntity [\n  |  id: $id\n  |  appSettings: $appSettings\n  |]\n  ".trimMargin()

    /**
     * Converts AppSettings to and from the String column it is stored in.
     */
    class Adapter(val appSettingsAdapter: ColumnAdapter<AppSettings, String>)
}
