/*
 * Wraps a SessionSettings value under an integer id as one stored row.
 */
package app.cache.local

import com.galdatia.android.domain.data.settings.SessionSettings
import com.squareup.sqldelight.ColumnAdapter

data class SessionSettingsEntity(
    val id: Int,
    val sessionSettings: SessionSettings
) {
    override fun toString(): String =
        "\n  |SessionSettingsEntity [\n  |  id: $id\n  |  sessionSettings: $sessionSettings\n  |]\n  ".trimMargin()

    /**
     * Converts SessionSettings to and from its String column form.
     */
    class Adapter(val sessionSettingsAdapter: ColumnAdapter<SessionSettings, String>)
}
