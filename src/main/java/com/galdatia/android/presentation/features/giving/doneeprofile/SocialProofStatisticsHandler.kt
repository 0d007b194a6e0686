/*
 * Plays the social proof statistics through SocialProofMessageLoop. With two or more items they
 * rotate without end, and otherwise they play once and a completed event is logged.
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

import analytics.AnalyticsEvent
import com.galdatia.android.domain.data.SocialProof

class SocialProofStatisticsHandler(
    private val activity: DoneeProfileActivity,
) {
    suspend fun invoke(socialProof: SocialProof) {
        val statistics = socialProof.statistics
        val messageLoop = SocialProofMessageLoop(statistics, activity)
        if (statistics.size > 1) {
            // Several messages keep rotating until the coroutine is cancelled
            while (true) {
                messageLoop.invoke()
            }
        } else {
            // One item is shown for five seconds. With no items the loop returns at once, and
            // COMPLETED is still posted.
            messageLoop.invoke()
            activity.postAnalyticsEvent(AnalyticsEvent.SocialProofEvent.COMPLETED)
        }
    }
}
