/*
 * Runs the Play review flow in two steps: request a ReviewInfo, then launch the flow with it over
 * the fragment's activity. A failed request calls onReviewUnavailable and skips the launch.
 */
package com.galdatia.android.domain.service

import androidx.fragment.app.Fragment
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.tasks.await

/**
 * Play's in-app review flow, shown over the activity of [fragment].
 */
class PlayInAppReviewService(private val fragment: Fragment) : InAppReviewService {

    override suspend fun requestReview(onReviewUnavailable: () -> Unit) {
        // The fragment must be attached, as requireContext and requireActivity throw otherwise.
        val reviewManager = ReviewManagerFactory.create(fragment.requireContext())
        val reviewInfo = try {
            reviewManager.requestReviewFlow().await()
        } catch (e: Exception) {
            onReviewUnavailable()
            return
        }
        reviewManager.launchReviewFlow(fragment.requireActivity(), reviewInfo).await()
    }
}
