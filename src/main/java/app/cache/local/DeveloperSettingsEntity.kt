/*
 * Holds the row type for stored developer settings: an integer id plus a DeveloperSettings object
 * kept in a text column.
 */
package app.cache.local

import com.galdatia.android.domain.data.settings.DeveloperSettings
import com.squareup.sqldelight.ColumnAdapter

data class DeveloperSettingsEntity(
	val id: Int,
	val developerSettings: DeveloperSettings
) {
	override fun toString(): String = """
  |DeveloperSettingsEntity [
  |  id: $id
  |  developerSettings: $developerSettings
  |]
  """.trimMargin()

	/**
	 * Supplies the String codec for that column.
	 */
	class Adapter(
		val developerSettingsAdapter: ColumnAdapter<DeveloperSettings, String>
	)
}
