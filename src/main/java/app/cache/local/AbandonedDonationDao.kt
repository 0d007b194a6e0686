package app.cache.local

import com.galdatia.android.domain.data.Contribution
import com.galdatia.android.domain.data.Donee

interface AbandonedDonationDao : fa.f_2 {

    fun getAll(): fa.b_2<AbandonedDonationEntity>

    /**
     * id is nullable here, but not in the entity. memo is non-null here, yet nullable there.
     */
    fun insert(
        id: Long?,
        donee: Donee,
        contributions: List<Contribution>,
        memo: String,
        frequency: Long
    )

    fun clear()
}
