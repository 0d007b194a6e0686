/*
 * One list row: its label, its frequency, and whether it is current.
 */
package app.donation2

import com.galdatia.android.domain.data.DonationFrequency

data class SelectableDonationFrequency(
    val text: String,
    val frequency: DonationFrequency,
    val isSelected: Boolean,
)
