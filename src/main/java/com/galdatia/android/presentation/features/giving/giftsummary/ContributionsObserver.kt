/*
 * A delegated property holding the contribution list that hands each newly assigned list to the
 * state's itemsObserver.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

import com.galdatia.android.domain.data.Contribution
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ContributionsObserver(
    initialValue: List<Contribution>,
    private val state: GiftSummaryActivity.ContributionState
) : ObservableProperty<List<Contribution>>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<Contribution>,
        newValue: List<Contribution>
    ) {
        // Only reassigning the property reaches this point; changing the list's contents in place
        // does not notify the state.
        state.itemsObserver(newValue)
    }
}
