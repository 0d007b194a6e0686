package com.galdatia.android.domain.service

/**
 * Asks the store for an in-app review; [onReviewUnavailable] runs when no review flow can be
 * shown, so the caller can send the user to the store page instead.
 */
interface InAppReviewService {
    suspend fun requestReview(onReviewUnavailable: () -> Unit)
}
