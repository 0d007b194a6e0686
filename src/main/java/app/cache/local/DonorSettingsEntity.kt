/*
 * Holds the donor settings row type: an integer id and a DonorSettings object that the Adapter's
 * codec stores as text.
 */
package app.cache.local

import com.galdatia.android.domain.data.settings.DonorSettings
import com.squareup.sqldelight.ColumnAdapter

data class DonorSettingsEntity(
	val id: Int,
	val donorSettings: DonorSettings
) {
	override fun toString(): String = """
  |DonorSettingsEntity [
  |  id: $id
  |  donorSettings: $donorSettings
  |]
  """.trimMargin()

	class Adapter(
		val donorSettingsAdapter: ColumnAdapter<DonorSettings, String>
	)
}
