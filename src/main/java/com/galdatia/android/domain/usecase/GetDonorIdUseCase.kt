/*
 * Reads the id from the repository's donor; null when there is no donor.
 */
package com.galdatia.android.domain.usecase

import app.api.DonorRepository

class GetDonorIdUseCase(private val donorRepository: DonorRepository) {

    operator fun invoke(): String? = donorRepository.getDonor()?.id
}
