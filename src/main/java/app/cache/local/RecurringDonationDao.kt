/*
 * Declares the recurring donation store: getAll reads all rows, deleteById removes one by its
 * String id, deleteAll removes every row, and insert writes one row with its whole envelope list.
 */
package app.cache.local

import com.galdatia.android.domain.data.RecurringDonationEnvelope
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface RecurringDonationDao : Transacter {

    fun getAll(): Query<RecurringDonationEntity>

    fun deleteById(id: String)

    fun deleteAll()


    fun insert(
        id: String,
        profileId: String,
        doneeId: String,
        doneeName: String,
        envelopes: List<RecurringDonationEnvelope>,
        frequencyCode: Long,
        startDate: Long,
        nextRunDate: Long,
        lastRunDate: Long,
        walletId: Long,
    )
}
