/*
 * A nullable String delegated property that reports each assigned value to the contribution
 * state's memoObserver.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class DoneeNameObserver(
    initialValue: String?,
    private val state: GiftSummaryActivity.ContributionState
) : ObservableProperty<String?>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: String?,
        newValue: String?
    ) {
        // Null is forwarded unchanged, and no filtering or comparison with oldValue happens here.
        state.memoObserver(newValue)
    }
}
