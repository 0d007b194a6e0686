/*
 * Asks the settings API about currentAppVersion and sorts the answer into an UpdateStatus. It
 * parses the latest and supported version strings from the payload with SoftwareVersion.parse and
 * compares them through isOlderThan. An API error becomes Result.Failure with its message.
 */
package app.interactor

import app.api.CountryApi
import app.donation.UpdateStatus
import app.donation.model.SoftwareVersion
import app.model.GivingResult
import app.result.Result

/**
 * Get the current status based on the given version and the current app version
 */
class GetAppVersionStatusInteractor(
    private val currentAppVersion: SoftwareVersion,
    private val settingsRepository: CountryApi,
    private val interactorFacilitator: InteractorFacilitator
) {

    suspend fun getVersionStatus(): Result<UpdateStatus> =
        interactorFacilitator.facilitate(GetAppVersionStatusInteractor::class.java.simpleName) {
            // The current version is sent as its toString() form.
            when (val response = settingsRepository.checkAppVersion(currentAppVersion.toString())) {
                is GivingResult.Error -> Result.Failure(response.message)
                is GivingResult.Success -> {
                    val lastVersion = SoftwareVersion.parse(response.payload.lastVersion)
                    val supportedVersion = SoftwareVersion.parse(response.payload.supportedVersion)

                    Result.Success(
                        when {
                            // With supported < current < latest the result is MAY_BE_UPDATED. With
                            // current < supported it falls to MUST_BE_UPDATED, even if current is
                            // also older than latest. Any other case, such as current equal to
                            // latest, gives UP_TO_DATE.
                            currentAppVersion.isOlderThan(lastVersion) &&
                                    !currentAppVersion.isOlderThan(supportedVersion) -> UpdateStatus.MAY_BE_UPDATED
                            currentAppVersion.isOlderThan(supportedVersion) -> UpdateStatus.MUST_BE_UPDATED
                            else -> UpdateStatus.UP_TO_DATE
                        }
                    )
                }
            }
        }
}
