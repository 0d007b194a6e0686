package com.galdatia.android.domain.usecase

import app.api.DonorRepository
import app.model.GivingResult

class ShouldShowDRPIntroductionUseCase(private val donorRepository: DonorRepository) {

    /**
     * Reads the donor's tier flags from the server; a failed read shows nothing.
     */
    suspend operator fun invoke(): Boolean =
        when (val flags = donorRepository.getDonorFlags()) {
            is GivingResult.Success -> flags.payload.shouldShowIntroduction
            is GivingResult.Error -> false
        }
}
