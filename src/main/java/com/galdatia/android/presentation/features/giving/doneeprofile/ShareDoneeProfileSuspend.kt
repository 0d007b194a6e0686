/*
 * Submits a referral for the given share text through the activity's use case, with the donee
 * profile as the recorded share source.
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

import analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

class ShareDoneeProfileSuspend(
    private val activity: DoneeProfileActivity,
    private val shareText: String,
) {
    suspend fun invoke(coroutineScope: CoroutineScope) {
        activity.postDoneeShareAnalyticsEventUseCase.submitReferral(
            shareText,
            AnalyticsEvent.ShareSource.DONEE_PROFILE
        )
    }
}
