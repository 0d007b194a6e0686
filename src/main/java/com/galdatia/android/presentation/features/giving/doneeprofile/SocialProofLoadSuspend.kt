/*
 * Loads the social proof info through the activity's interactor and returns its Result without
 * inspecting it.
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

import app.result.Result
import com.galdatia.android.domain.data.SocialProof

class SocialProofLoadSuspend(
    private val activity: DoneeProfileActivity,
) {
    suspend fun invoke(): Result<SocialProof> = activity.getSocialProofInfoInteractor.getSocialProofInfo()
}
