/*
 * Builds one badge entry per requested year, in input order, and fetches a summary for each year
 * from 2023 on, one call at a time.
 */
package app.usecase.screen

import app.api.DonorRepository
import app.model.GivingResult
import com.galdatia.android.domain.data.GivingYear
import com.galdatia.android.domain.data.drp.DRPSummary
import giving.status.ProgressStatus

class GetYourGivingBadgesUseCase(private val donorRepository: DonorRepository) {

    suspend operator fun invoke(years: List<Int>): List<GivingYear> {
        val badges: MutableList<GivingYear> = ArrayList()
        years.forEach { year ->
            // Years before 2023 are added without fetching a summary
            if (year < 2023) {
                badges.add(GivingYear(year))
            } else {
                val drpSummary = donorRepository.getDrpSummary(year)
                // A failed fetch drops that year from the list and reports no error.
                if (drpSummary is GivingResult.Success) {
                    val drpByYear = drpSummary.data
                    // The badge URL is blanked when the summary is on base level and is either not
                    // completed or has an achieved tier. For example, base level with COMPLETED
                    // status and an empty achievedTier keeps yearTier's badgeUrl, or an empty
                    // string if that is null.
                    badges.add(
                        GivingYear(
                            year,
                            yearBadgeUrl = (if (
                                drpByYear.isOnBaseLevel() && (drpByYear.status != ProgressStatus.COMPLETED || drpByYear.achievedTier.isNotEmpty())
                            )
                                null
                            else
                                drpByYear.yearTier.badgeUrl)
                                ?: "",
                            // Default border color when the tier has no colors
                            yearColor = drpByYear.yearTier.colors?.border ?: -7040098
                        )
                    )
                } else {
                    Unit
                }
            }
        }
        return badges
    }
}
