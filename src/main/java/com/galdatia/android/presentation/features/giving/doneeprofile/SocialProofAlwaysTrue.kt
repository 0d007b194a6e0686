/*
 * Answers true for any social proof load failure it receives, no matter what the failure holds.
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

import app.result.Result
import com.galdatia.android.domain.data.SocialProof

class SocialProofAlwaysTrue {
    suspend fun invoke(failure: Result.Failure<SocialProof>) = true
}
