/*
 * Returns the donations for the given year as a Result, running the repository calls inside
 * interactorFacilitator.facilitate under the class's simple name.
 */
package app.interactor

import app.api.DonationRepository
import app.model.GivingResult
import app.result.Result
import com.galdatia.android.domain.data.Donation

class GetMoreHistoryInteractor(
  private val donationRepository: DonationRepository,
  private val interactorFacilitator: InteractorFacilitator
) {

  suspend fun getMoreHistory(
      year: Int,
      count: Int,
      oldestDate: Long
  ): Result<List<Donation>> {
    return interactorFacilitator.facilitate(
        GetMoreHistoryInteractor::class.java.simpleName
    ) {
      if (oldestDate != 0L) {
        val oldestDonation = donationRepository.getDonationById(oldestDate)
        if (oldestDonation != null) {
          oldestDonation.date!!
        }
      }
      // The returned list is the payload of getDonationsForYear(year), passed through unchanged;
      // an error becomes a Failure carrying its message.
      when (val result = donationRepository.getDonationsForYear(year)) {
        is GivingResult.Success -> Result.Success(result.payload)
        is GivingResult.Error -> Result.Failure(result.message)
      }
    }
  }

}
