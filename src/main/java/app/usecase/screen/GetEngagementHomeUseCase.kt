/*
 * Passes the engagement home request straight to the donor repository and returns its result
 * unchanged.
 */
package app.usecase.screen

import app.api.DonorRepository
import app.model.GivingResult
import com.galdatia.android.domain.data.home.EngagementHomeResponse

class GetEngagementHomeUseCase(private val donorRepository: DonorRepository) {

    suspend fun getEngagementHome(): GivingResult<EngagementHomeResponse> {
        return donorRepository.getEngagementHome()
    }
}
