/*
 * Only posts the payment error analytics event on the captured activity and displays nothing
 * itself.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

import analytics.AnalyticsEvent

class ShowPaymentErrorAction(
    private val activity: GiftSummaryActivity
) : () -> Unit {
    override fun invoke() {
        activity.postAnalyticsEvent(AnalyticsEvent.Payment.ERROR)
    }
}
