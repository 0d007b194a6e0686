/*
 * Goes once through the given social proof items in order and shows each one in the detail view
 * for five seconds, with a placeholder drawable for its image.
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

import app.resources.Drawables
import com.galdatia.android.domain.data.SocialProofItem
import kotlinx.coroutines.delay

class SocialProofMessageLoop(
    private val items: List<SocialProofItem>,
    private val activity: DoneeProfileActivity,
) {
    suspend fun invoke() {
        items.forEach {
            // Hiding first clears the previous item before the next one appears.
            activity.detailView.hideSocialProof()
            activity.detailView.showSocialProof(
                it.title,
                it.message,
                it.image,
                Drawables.socialProofPlaceholder
            )
            // This suspending pause of 5000 ms is also the point where cancelling the caller's
            // coroutine takes effect.
            delay(5000)
        }
    }
}
