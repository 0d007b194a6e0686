/*
 * Declares the donations table operations. insert accepts a null transactionId while the lookup
 * requires one, and each select returns a Query that can be executed or observed.
 */
package app.cache.local

import com.galdatia.android.domain.data.Donation
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface DonationQueries : Transacter {
    fun clear()
    fun insert(
        transactionId: Long?,
        date: Long,
        donation: Donation
    )
    fun selectAll(): Query<DonationEntity>
    fun selectByDate(startDate: Long, endDate: Long): Query<DonationEntity>
    fun selectByTransactionId(transactionId: Long): Query<DonationEntity>
    fun updateDate(startDate: Long, endDate: Long)
}
