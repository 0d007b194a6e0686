/*
 * Holds the donations row type: a transaction id, a date as a Long, and the full Donation object,
 * which the Adapter's codec stores as text.
 */
package app.cache.local

import com.galdatia.android.domain.data.Donation
import com.squareup.sqldelight.ColumnAdapter

data class DonationEntity(
	val transactionId: Long,
	val date: Long,
	val donation: Donation
) {
	override fun toString(): String = """
  |DonationEntity [
  |  transactionId: $transactionId
  |  date: $date
  |  donation: $donation
  |]
  """.trimMargin()

	class Adapter(
		val donationAdapter: ColumnAdapter<Donation, String>
	)
}
