/*
 * Posts the navigation error analytics event first, then shows the generic error message on the
 * captured activity.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

import resources.StringIds
import analytics.AnalyticsEvent

class ShowErrorAndNavigateAction(
    private val activity: GiftSummaryActivity
) : () -> Unit {
    override fun invoke() {
        activity.postAnalyticsEvent(AnalyticsEvent.Navigation.ERROR)
        activity.showErrorMessage(StringIds.generic_error_message)
    }
}
