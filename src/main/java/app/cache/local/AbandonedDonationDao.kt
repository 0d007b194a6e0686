/*
 * Declares the store for abandoned donations: getAll returns them as a SQLDelight Query, insert
 * adds one, clear empties it, and Transacter groups calls in transactions.
 */
package app.cache.local

import com.galdatia.android.domain.data.Contribution
import com.galdatia.android.domain.data.Donee
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface AbandonedDonationDao : Transacter {

    fun getAll(): Query<AbandonedDonationEntity>

    /**
     * id is nullable here, but not in the entity.
     */
    fun insert(
        id: Long?,
        donee: Donee,
        contributions: List<Contribution>,
        memo: String?,
        frequency: Long
    )

    fun clear()
}
