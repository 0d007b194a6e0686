package com.galdatia.android.domain.usecase

import app.api.DonorRepository
import com.galdatia.android.domain.data.Donor

class GetDonorUseCase(private val donorRepository: DonorRepository) {

    /**
     * The locally stored donor, or null when nobody is signed in.
     */
    operator fun invoke(): Donor? = donorRepository.getDonor()
}
