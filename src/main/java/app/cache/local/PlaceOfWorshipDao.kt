/*
 * Declares insert and clear for the place of worship table; replacePlaceOfWorship calls both.
 */
package app.cache.local

import com.galdatia.android.domain.data.PlaceOfWorship
import com.squareup.sqldelight.Transacter

interface PlaceOfWorshipDao : Transacter {

    fun insert(placeOfWorship: PlaceOfWorship)

    fun clear()

}
