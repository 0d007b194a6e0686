package com.galdatia.android.domain.usecase

import app.api.DonorRepository

class IsAuthenticatedUseCase(private val donorRepository: DonorRepository) {

    /**
     * A donor is signed in while one is stored locally.
     */
    fun isAuthenticated(): Boolean = donorRepository.isDonorLoaded()
}
