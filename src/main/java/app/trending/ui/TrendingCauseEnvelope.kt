/*
 * Immutable data for one trending cause row. The adapter passes its id to click listeners, and its
 * nullable images and description are optional on screen.
 */
package app.trending.ui

import app.donation.model.Identifier
import app.donation.model.WebUrl
import com.galdatia.android.domain.data.type.DoneeType

internal data class TrendingCauseEnvelope(
    val id: Long,
    val heading: String,
    val subheading: String,
    val canReceiveDonations: Boolean,
    val showAsRegistered: Boolean,
    val body: String,
    val imageUrl: WebUrl?,
    val type: DoneeType,
    val description: Identifier?,
    val coverImage: WebUrl?,
    val profileImage: WebUrl?
)
