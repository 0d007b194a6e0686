/*
 * Returns the constructor-supplied version name as Success, run through
 * InteractorFacilitator.facilitate.
 */
package app.interactor

import app.result.Result

class VersionNameInteractor(
  private val versionName: String,
  private val interactorFacilitator: InteractorFacilitator
) {
  suspend fun getVersionName(): Result<String> {
    return interactorFacilitator.facilitate(this::class.java.simpleName) {
      Result.Success(versionName)
    }
  }
}
