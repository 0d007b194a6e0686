/*
 * Deletes an existing local database, then moves donations and the donor over, and reports the
 * outcome as a Result. upgrade runs the private step inside InteractorFacilitator.facilitate,
 * which switches dispatcher, then logs and rethrows any thrown error. The step's Success becomes
 * Result.Success(Unit), and its Error becomes a Failure carrying the load's message. Migration and
 * the refresh run only after syncManager.load succeeds.
 */
package app.interactor

import app.result.Result
import app.api.DonationRepository
import app.api.DonorRepository
import app.cache.local.DatabaseManager
import app.callbacks.AsyncSource
import app.model.GivingResult

class LegacyUpgradeInteractor(
  private val donorRepository: DonorRepository,
  private val donationRepository: DonationRepository,
  private val databaseHelper: DatabaseManager,
  private val syncManager: AsyncSource,
  private val interactorFacilitator: InteractorFacilitator
) {
  private sealed class UpgradeResult {
    object Success : UpgradeResult()
    data class Error(val message: String) : UpgradeResult()
  }

  private suspend fun doLegacyDatabaseMigrationIfNeeded(): UpgradeResult {
    // Only a legacy database needs migrating.
    if (databaseHelper.hasDatabase()) {
      databaseHelper.deleteDatabase()

      val donorLoadResult = syncManager.load()
      when (donorLoadResult) {
        is GivingResult.Success -> {
          // The migration result is not checked; donor migration and refresh always follow.
          donationRepository.migrateDonations()
          donorRepository.migrateDonor()
          syncManager.refresh()
        }

        is GivingResult.Error -> {
          // A failed load returns here with no migration or refresh, and the database has already
          // been deleted above.
          return UpgradeResult.Error(donorLoadResult.message)
        }
      }
    }

    return UpgradeResult.Success
  }

  suspend fun upgrade(): Result<Unit> {
    return interactorFacilitator.facilitate(this::class.java.simpleName) {
      when (val result = doLegacyDatabaseMigrationIfNeeded()) {
        is UpgradeResult.Success -> Result.Success(Unit)
        is UpgradeResult.Error -> Result.Failure(result.message)
      }
    }
  }
}
