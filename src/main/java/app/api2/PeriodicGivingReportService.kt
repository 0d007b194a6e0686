/*
 * Requests a gift export for a year through the donor repository; the prompted path also stores
 * that year in shared preferences after success, while the plain fetch stores nothing.
 */
package app.api2

import android.content.SharedPreferences
import app.api.DonorRepository
import app.model.GivingResult
import app.report.GivingReportService
import app.repository.andIfSuccess

class PeriodicGivingReportService(
    private val donorRepository: DonorRepository,
    private val sharedPreferences: SharedPreferences
) : GivingReportService {

    /**
     * The Int year is sent as its string form (2023 becomes "2023"), the same form
     * fetchAnnualSummary takes directly.
     */
    override suspend fun handlePromptedAnnualSummaryEmailRequest(savedYear: Int): GivingResult<String> =
        donorRepository.requestGiftsExport(savedYear.toString())
            .andIfSuccess {
                // Remember the year once the request succeeds.
                sharedPreferences.edit().putInt(
                    LAST_YEAR_FLAGGED_AS_DO_NOT_SHOW_KEY, savedYear
                ).apply()
            }

    override suspend fun fetchAnnualSummary(year: String): GivingResult<String> =
        donorRepository.requestGiftsExport(year)

    companion object {
        /**
         * Preferences key holding the last year whose annual summary email request succeeded.
         */
        private const val LAST_YEAR_FLAGGED_AS_DO_NOT_SHOW_KEY = "AnnualGivingReportService.last_year_flagged_as_do_not_show"
    }
}
