/*
 * Wraps the column adapter that converts a PlaceOfWorship to and from a stored String.
 */
package app.cache.local

import com.galdatia.android.domain.data.PlaceOfWorship
import com.squareup.sqldelight.ColumnAdapter

class PlaceOfWorshipAdapterHolder(
    val placeOfWorshipAdapter: ColumnAdapter<PlaceOfWorship, String>,
)
