package com.galdatia.android.domain.usecase

import app.api.DonationRepository
import app.format.endOfYearMillis
import app.format.startOfYearMillis
import com.galdatia.android.domain.data.donation.AnnualDonations

class GetAnnualDonationsListUseCase(private val donationRepository: DonationRepository) {

    /**
     * Refreshes the annual summaries, then pairs each stored year with its stored donations. When
     * the refresh fails, the summaries already stored are used.
     */
    suspend fun execute(): List<AnnualDonations> {
        donationRepository.getAnnualDonationsSummary()
        return donationRepository.getAnnualSummaries().map { summary ->
            AnnualDonations(
                annualDonationSummary = summary,
                donations = donationRepository.getDonationsBetween(
                    startOfYearMillis(summary.year),
                    endOfYearMillis(summary.year)
                ).orEmpty()
            )
        }
    }
}
