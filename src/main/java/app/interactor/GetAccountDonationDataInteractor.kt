/*
 * Builds the user's AccountDonationData. It first tries to refresh syncManager and fetch the
 * annual donations summary, logging and swallowing any failure. It then sums counts and totals
 * across getAnnualSummaries() and adds the reminders-menu flag.
 */
package app.interactor

import app.api.DonationRepository
import app.api.FeatureRepository
import app.callbacks.AsyncSource
import app.donation.AccountDonationData
import logging.Logger
import app.result.Result

/**
 * Interactor to fetch the user's account donation data
 */
class GetAccountDonationDataInteractor(
    private val donationRepository: DonationRepository,
    private val syncManager: AsyncSource,
    private val interactorFacilitator: InteractorFacilitator,
    private val featureRepository: FeatureRepository
) {
    suspend fun getAccountDonationData(): Result<AccountDonationData> =
        interactorFacilitator.facilitate(GetAccountDonationDataInteractor::class.java.simpleName) {
            try {
                // The refresh comes before the summary call. Neither return value is used here.
                syncManager.refresh()
                donationRepository.getAnnualDonationsSummary()
            } catch (t: Throwable) {
                // Errors are logged and not rethrown, so the code below still runs with whatever
                // summaries the repository already holds.
                Logger.logError(t)
            }

            val annualSummaries = donationRepository.getAnnualSummaries()

            // For example, counts 3 and 2 with totals 10 and 5 give a count of 5 and a total of
            // 15, and an empty list gives zeros for both.
            Result.Success(
                AccountDonationData(
                    annualSummaries.map { it.count }.sum(),
                    annualSummaries.map { it.total }.sum(),
                    featureRepository.isRemindersMenuEnabled()
                )
            )
        }
}
