package com.galdatia.android.domain.usecase

import app.api.DonorRepository
import app.model.GivingResult

class SetDrpNewTokenModalDispayedUseCase(private val donorRepository: DonorRepository) {

    /**
     * Marks the engagement modal with this id as shown on the server.
     */
    suspend operator fun invoke(modalId: String): GivingResult<String> =
        donorRepository.updateModalFlag(modalId)
}
