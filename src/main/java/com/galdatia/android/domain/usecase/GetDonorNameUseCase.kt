/*
 * Reads the name from the repository's donor; null when there is no donor.
 */
package com.galdatia.android.domain.usecase

import app.api.DonorRepository

class GetDonorNameUseCase(private val donorRepository: DonorRepository) {

    fun execute(): String? = donorRepository.getDonor()?.name
}
