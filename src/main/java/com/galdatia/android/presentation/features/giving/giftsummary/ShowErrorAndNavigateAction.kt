package com.galdatia.android.presentation.features.giving.giftsummary

import resources.GeneratedResources
import analytics.AnalyticsEvent

class ShowErrorAndNavigateAction(
    private val activity: GiftSummaryActivity
) : () -> Unit {
    /**
     * The navigation error event is posted before the generic error message is shown.
     */
    override fun invoke() {
        activity.postAnalyticsEvent(AnalyticsEvent.Navigation.ERROR)
        activity.showErrorMessage(GeneratedResources.GENERIC_ERROR)
    }
}
