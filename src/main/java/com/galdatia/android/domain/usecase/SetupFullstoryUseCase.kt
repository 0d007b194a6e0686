package com.galdatia.android.domain.usecase

import app.api.DonorRepository
import app.api.DonorSync
import app.api.FeatureRepository

class SetupFullstoryUseCase(
    private val featureRepository: FeatureRepository,
    private val donorRepository: DonorRepository,
    private val fullstoryRepository: DonorSync
) {

    /**
     * Starts a session only when the FullStory flag is on, then identifies the stored donor.
     */
    suspend operator fun invoke() {
        if (!featureRepository.isFullStoryEnabled()) return
        fullstoryRepository.startSession { }
        fullstoryRepository.identifyDonor(donorRepository.getDonor())
    }
}
