/*
 * Passes isLatestTierShown = true to setDonorFlags and returns the repository's result unchanged.
 */
package com.galdatia.android.domain.usecase

import app.api.DonorRepository
import app.model.GivingResult

class SetDRPNewTokenDisplayedUseCase(private val donorRepository: DonorRepository) {

    suspend operator fun invoke(): GivingResult<String> =
        donorRepository.setDonorFlags(isLatestTierShown = true)
}
