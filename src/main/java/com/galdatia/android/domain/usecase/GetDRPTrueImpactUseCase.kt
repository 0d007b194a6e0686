/*
 * Passes the repository's true-impact result through unchanged, so success and error both reach
 * the caller as a GivingResult.
 */
package com.galdatia.android.domain.usecase

import app.api.DonorRepository
import app.model.GivingResult
import com.galdatia.android.domain.data.DonorTrueImpact

class GetDRPTrueImpactUseCase(private val donorRepository: DonorRepository) {

    suspend operator fun invoke(): GivingResult<DonorTrueImpact> = donorRepository.getTrueImpact()
}
