/*
 * Posts a gift-submitted analytics event for the activity's donee, then hides the progress
 * indicator, launching no coroutine and submitting nothing.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

import analytics.AnalyticsEvent

/**
 * GiftSummarySubmitWithoutProgressAction - posts the gift event and hides the progress
 */
class GiftSummarySubmitWithoutProgressAction (private val activity: GiftSummaryActivity) :
    () -> Unit {
    override fun invoke() {
        val doneeId = activity.doneeId
        val doneeName = activity.doneeName
        activity.postAnalyticsEvent(AnalyticsEvent.GiftSubmitted(doneeId, doneeName))
        activity.setProgressVisible(false)
    }
}
