/*
 * Represents one stored recurring donation with its profile, donee, envelope list, frequency code,
 * start, next and last run values and wallet id; toString prints each field on its own line.
 */
package app.cache.local

import com.galdatia.android.domain.data.RecurringDonationEnvelope
import com.squareup.sqldelight.ColumnAdapter

data class RecurringDonationEntity(
    val id: String,
    val profileId: String,
    val doneeId: String,
    val doneeName: String,
    val envelopes: List<RecurringDonationEnvelope>,
    val frequencyCode: Long,
    val startDate: Long,
    val nextRunDate: Long,
    val lastRunDate: Long,
    val walletId: Long
) {
    override fun toString(): String = ("\n  |RecurringDonationEntity [\n  |  id: $id\n  |  profileId: $profileId" +
        "\n  |  doneeId: $doneeId\n  |  doneeName: $doneeName\n  |  envelopes: $envelopes" +
        "\n  |  frequencyCode: $frequencyCode\n  |  startDate: $startDate\n  |  nextRunDate: $nextRunDate" +
        "\n  |  lastRunDate: $lastRunDate\n  |  walletId: $walletId\n  |]\n  ").trimMargin()

    /**
     * Converts the envelope list to and from a single String column, so the whole list lives in
     * one field.
     */
    class Adapter(val envelopesAdapter: ColumnAdapter<List<RecurringDonationEnvelope>, String>)
}
