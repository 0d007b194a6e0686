/*
 * Reports whether a returning donor was found. Only when donor settings are confirmed, have
 * results, and the stored credential's isNewDonor equals false does it clear the empty flag and
 * return the donor's name with true. Every other path returns null and false.
 */
package app.auth.usecase

import app.api.DonorRepository
import app.api.LoginApi
import app.api.PlaceSearchState
import app.auth.model.NewDonorCheck
import app.model.GivingResult

class NewDonorCheckUseCase(
    private val donorRepository: DonorRepository,
    private val authRepository: LoginApi,
    private val donorSettingsRepository: PlaceSearchState
) {
    fun checkNewDonor(): GivingResult<NewDonorCheck> {
        if (donorSettingsRepository.isConfirmed() && donorSettingsRepository.hasResults()) {
            authRepository.getGivingCredential()?.let { credential ->
                if (credential.isNewDonor == false) {
                    donorSettingsRepository.setEmpty(false)
                    // A missing donor still counts as returning, with an empty name.
                    val name = donorRepository.getDonor()?.name ?: ""
                    return GivingResult.Success(NewDonorCheck(name, true))
                }
            }
        }
        return GivingResult.Success(NewDonorCheck(null, false))
    }
}
