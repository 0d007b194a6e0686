/*
 * Supplies social-proof content from DoneeApi and decides whether it should be shown. Each call
 * runs through InteractorFacilitator.facilitate. getSocialProofInfo maps the API's GivingResult to
 * Success or Failure, with a generic message for any other result kind. shouldShowSocialProof
 * compares the first row of donationQueries.selectAll with a cutoff 60 days back.
 */
package app.interactor

import app.result.Result
import app.api.DoneeApi
import app.api.DonorRepository
import app.cache.local.AppDatabase
import app.model.GivingResult
import com.galdatia.android.domain.data.SocialProof
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SocialProofInfoInteractor(
  private val donorRepository: DonorRepository,
  private val doneeRepository: DoneeApi,
  private val database: AppDatabase,
  private val interactorFacilitator: InteractorFacilitator,
) {

  suspend fun getSocialProofInfo(): Result<SocialProof> {
    return interactorFacilitator.facilitate(this::class.java.simpleName) {
      when (val result = doneeRepository.getSocialProof()) {
        is GivingResult.Success -> Result.Success(result.payload)

        is GivingResult.Error -> Result.Failure(result.message)

        else -> Result.Failure("Unknown error")
      }
    }
  }

  suspend fun shouldShowSocialProof(): Result<Boolean> {
    return interactorFacilitator.facilitate(this::class.java.simpleName) {

      // Without a loaded donor, or with no stored donation, the answer defaults to true.
      val shouldShow = if (donorRepository.isDonorLoaded()) {
        val latestDonation = database.donationQueries.selectAll().executeAsList().firstOrNull()

        if (latestDonation != null) {
          // Show only when the first stored donation is older than 60 days.
          val newDate = Calendar.getInstance(Locale.US)
          newDate.time = Date()
          // A donation dated 61 days ago gives a negative difference, so true; one from 10 days
          // ago gives false.
          newDate.add(Calendar.DAY_OF_MONTH, -60)

          (latestDonation.date - newDate.timeInMillis) < 0
        } else {
          true
        }
      } else {
        true
      }


      Result.Success(shouldShow)
    }
  }
}
