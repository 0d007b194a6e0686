/*
 * A delegated DonationFrequency property that pushes every new frequency to the contribution
 * state's donationFrequencyObserver.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

import com.galdatia.android.domain.data.DonationFrequency
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class FrequencyObserver(
    initialValue: DonationFrequency,
    private val state: GiftSummaryActivity.ContributionState
) : ObservableProperty<DonationFrequency>(initialValue) {
    /**
     * This fires after the value is stored, so the state sees the updated frequency even when it
     * equals the previous one.
     */
    override fun afterChange(property: KProperty<*>, oldValue: DonationFrequency, newValue: DonationFrequency) {
        state.donationFrequencyObserver(newValue)
    }
}
