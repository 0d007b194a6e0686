/*
 * Builds a referral event from a donee id, share source and donor token, and submits it through
 * the event tracker.
 */
package app.analytics

import app.api.DonorRepository
import analytics.AnalyticsEvent
import app.donation.events.EventTracker

class ReferralTracker(
    private val donorRepository: DonorRepository,
    private val analytics: EventTracker
) {

    fun buildReferral(doneeId: String, referralOrigin: AnalyticsEvent.ShareSource): AnalyticsEvent.Referral {
        // Arguments go in token, source, donee id order; the token is fetched anew on each call.
        return AnalyticsEvent.Referral(
            donorRepository.getDonorToken(),
            referralOrigin,
            doneeId
        )
    }

    suspend fun submitReferral(doneeId: String, referralOrigin: AnalyticsEvent.ShareSource) {
        analytics.trackResult(buildReferral(doneeId, referralOrigin))
    }
}
