package com.galdatia.android.domain.usecase

import app.api.DonorRepository

class GetDonorHasLocalPaymentInstrumentsUseCase(private val donorRepository: DonorRepository) {

    /**
     * Reads the local cache only: true when at least one payment instrument is stored.
     */
    operator fun invoke(): Boolean = donorRepository.isGivingEnabled()
}
