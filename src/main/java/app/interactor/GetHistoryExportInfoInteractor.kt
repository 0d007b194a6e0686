/*
 * Gathers the data for a donation history export: the donor's email and name from DonorRepository,
 * and the years that have annual summaries in DonationRepository. If there is no donor, the call
 * fails before any summaries are fetched.
 */
package app.interactor

import app.result.Result
import app.api.DonationRepository
import app.api.DonorRepository

class GetHistoryExportInfoInteractor(
    private val donorRepository: DonorRepository,
    private val donationRepository: DonationRepository,
    private val interactorFacilitator: InteractorFacilitator
) {

    suspend fun getHistoryExportInfo(): Result<HistoryExportInfo> {
        return interactorFacilitator.facilitate(GetHistoryExportInfoInteractor::class.java.simpleName) {
            // A null donor leaves only the facilitate block, returning a Failure from it.
            val donor = donorRepository.getDonor()
                ?: return@facilitate Result.Failure("Cannot get information to export when donor does not exist.")
            // Only each summary's year is kept, in the repository's order, and no summaries give
            // an empty list.
            val annualSummaries =
                donationRepository.getAnnualSummaries().map { annualSummary -> annualSummary.year }
            Result.Success(
                HistoryExportInfo(
                    sendToEmail = donor.email,
                    donorName = donor.name,
                    availableYears = annualSummaries
                )
            )
        }
    }

    /**
     * Holds the export recipient's email, the donor name and the years that can be exported.
     */
    data class HistoryExportInfo(
        val sendToEmail: String,
        val donorName: String,
        val availableYears: List<Int>
    )

}
