/*
 * A delegated Double property that passes each newly assigned value to the contribution state's
 * totalObserver.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class AmountObserver(
    initialValue: Double,
    private val state: GiftSummaryActivity.ContributionState
) : ObservableProperty<Double>(initialValue) {
    /**
     * This runs after every assignment, even when the new value equals the old one.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Double, newValue: Double) {
        state.totalObserver(newValue)
    }
}
