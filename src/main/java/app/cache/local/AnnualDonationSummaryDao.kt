/*
 * Declares storage for yearly donation summaries with count and total; insert and update take a
 * nullable year, while getByYear requires one.
 */
package app.cache.local

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface AnnualDonationSummaryDao : Transacter {

    fun insert(year: Int?, count: Int, total: Double)

    fun getSummaries(): Query<AnnualDonationSummaryEntity>
    fun clear()
    fun update(year: Int?, count: Int, total: Double)
    fun getAll(): Query<AnnualDonationSummaryEntity>
    fun getByYear(year: Int): Query<AnnualDonationSummaryEntity>

}
