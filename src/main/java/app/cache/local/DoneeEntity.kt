/*
 * Holds the donee row type: the id and the favourite and home flags get their own columns beside
 * the whole Donee, which is stored as text.
 */
package app.cache.local

import com.galdatia.android.domain.data.Donee
import com.squareup.sqldelight.ColumnAdapter

data class DoneeEntity(
	val id: String,
	val isFavorite: Boolean,
	val isHome: Boolean,
	val donee: Donee
) {
	override fun toString(): String = """
  |DoneeEntity [
  |  id: $id
  |  isFavorite: $isFavorite
  |  isHome: $isHome
  |  donee: $donee
  |]
  """.trimMargin()

	class Adapter(
		val doneeAdapter: ColumnAdapter<Donee, String>
	)
}
