/*
 * Builds the Giving Summary screen data for one year. invoke returns a no-donor failure when no
 * donor is stored. Otherwise it starts syncs, history loads and the DRP, survey and flag loads in
 * parallel, waits for all of them, reads the annual summary, and passes everything to
 * buildSummary. buildSummary reads donees and donations back from the repositories, so it depends
 * on those syncs having finished. It splits last year's donations at a cutoff, orders donees by
 * their first donation and counts gifts per month.
 */
package app.usecase.screen

import app.api.DonationRepository
import app.api.DoneeApi
import app.api.DonorRepository
import app.callbacks.AsyncSource
import app.format.currentTimeMillis
import app.format.endOfTodayInYearMillis
import app.format.endOfYearMillis
import app.format.getCurrentYear
import app.format.startOfYearMillis
import app.model.GivingResult
import com.galdatia.android.domain.data.AnnualDonationSummary
import com.galdatia.android.domain.data.Donation
import com.galdatia.android.domain.data.Donee
import com.galdatia.android.domain.data.Donor
import com.galdatia.android.domain.data.DonorFlags
import com.galdatia.android.domain.data.GivingSummaryInfo
import com.galdatia.android.domain.data.drp.DRPSummary
import com.galdatia.android.domain.data.error.GivingError
import com.galdatia.android.domain.data.survey.Survey
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Aggregates the data needed by the Giving Summary screen for a given [year].
 *
 * Syncs donees, summaries and donation history, loads the annual summary, DRP summary,
 * survey and donor flags, splits the previous year's donations into two totals,
 * and returns a [GivingSummaryInfo].
 */
class GetGivingSummaryInfoUseCase(
    private val donorRepository: DonorRepository,
    private val doneeRepository: DoneeApi,
    private val donationRepository: DonationRepository,
    private val syncManager: AsyncSource
) {

    suspend operator fun invoke(
        year: Int
    ): GivingResult<GivingSummaryInfo> {
        // A missing donor returns the failure before any sync or load is started.
        val donor = donorRepository.getDonor()
        return if (donor == null) {
            GivingResult.failure(error = GivingError.NO_DONOR_CREDENTIALS)
        } else {
            // Inside coroutineScope, an exception from any async child cancels the other children
            // and is thrown out of invoke instead of being wrapped in a GivingResult.
            coroutineScope {
                val deferredDonees = async { syncManager.load() }
                val deferredSync = async { syncManager.refresh() }
                val deferredYearHistory = async { donationRepository.getDonationsForYear(year) }
                val deferredPrevYearHistory = async { donationRepository.getDonationsForYear(year - 1) }
                // The DRP, survey and flag loads turn any non-Success result into an empty
                // placeholder, so a failure in one of them never fails the whole summary.
                val deferredDrpSummary = async {
                    donorRepository
                        .getDrpSummary(year = year)
                        .let { drpSummary ->
                            if (drpSummary is GivingResult.Success) {
                                drpSummary.payload
                            } else {
                                DRPSummary.empty
                            }
                        }
                }

                val deferredSurvey = async {
                    donorRepository
                        .getSurvey()
                        .let {
                            if (it is GivingResult.Success) {
                                it.payload
                            } else {
                                Survey.EMPTY
                            }
                        }
                }

                val deferredDonorFlags = async {
                    donorRepository.getDonorFlags().let {
                        if (it is GivingResult.Success) {
                            it.payload
                        } else {
                            DonorFlags.getEmpty()
                        }
                    }
                }

                // These four results are discarded; the awaits only make sure the donee and
                // donation data is in the repositories before getAnnualSummaryForYear and
                // buildSummary read it.
                deferredDonees.await()
                deferredSync.await()
                deferredYearHistory.await()
                deferredPrevYearHistory.await()
                val summary = donationRepository.getAnnualSummaryForYear(year)
                val drpSummary = deferredDrpSummary.await()
                val survey = deferredSurvey.await()
                val donorFlags = deferredDonorFlags.await()

                buildSummary(
                    year = year,
                    donor = donor,
                    drpSummary = drpSummary,
                    survey = survey,
                    donorFlags = donorFlags,
                    summary = summary
                )
            }
        }
    }

    fun buildSummary(
        year: Int,
        donor: Donor,
        drpSummary: DRPSummary,
        survey: Survey,
        donorFlags: DonorFlags,
        summary: AnnualDonationSummary?
    ): GivingResult<GivingSummaryInfo> {
        // Donees come from the repository first; the selected donee is added only when none of
        // them is the home donee and a selected donee exists.
        val donees = mutableListOf<Donee>()
        donees.addAll(doneeRepository.getDonees())
        if (!donees.any { it.isHome }) {
            doneeRepository.getSelectedDonee()?.let { donees.add(it) }
        }

        // For the current year the window ends at the present moment rather than at year end, so
        // the current history holds nothing after now.
        val endTime = if (year == getCurrentYear()) {
            currentTimeMillis()
        } else {
            endOfYearMillis(year)
        }
        val donationHistoryCurrent = donationRepository.getDonationsBetween(
            startOfYearMillis(year),
            endTime
        )
        val donationHistoryLast = donationRepository.getDonationsBetween(
            startOfYearMillis(year - 1),
            endOfYearMillis(year - 1)
        )

        // A previous-year donation dated from the start of that year up to
        // endOfTodayInYearMillis(year - 1), inclusive, counts as pre; every other donation counts
        // as post. For example, 10.0 before the cutoff and 25.0 after it give pre 10.0 and post
        // 25.0.
        var preOnboardingTotalLastYear = 0.0
        var postOnboardingTotalLastYear = 0.0
        donationHistoryLast.forEach { donation ->
            if (donation.date >= startOfYearMillis(year - 1) &&
                donation.date <= endOfTodayInYearMillis(year - 1)
            ) {
                preOnboardingTotalLastYear += donation.amount
            } else {
                postOnboardingTotalLastYear += donation.amount
            }
        }

        // Each donee appears at most once, in order of its first donation, with current-year
        // donations scanned before last year's. Removing a donee from the map blocks duplicates.
        // Donees with no donation in either window are left out. For example, donee ids B, A, B
        // give [B, A].
        val doneeList = mutableListOf<Donee>()
        val doneeMap = donees.associateBy { it.id }.toMutableMap()
        val allDonationHistory = mutableListOf<Donation>()
        allDonationHistory.addAll(donationHistoryCurrent)
        allDonationHistory.addAll(donationHistoryLast)
        for (donation in allDonationHistory) {
            if (doneeMap.containsKey(donation.doneeId)) {
                doneeList.add(doneeMap.getValue(donation.doneeId))
                doneeMap.remove(donation.doneeId)
            }
        }
        // A null donor image URL becomes an empty string before it is copied into the DRP summary.
        val donorImageUrl = donor.imageUrl ?: ""
        val drpSummaryLoaded = drpSummary.copy(year = year, avatarUrl = donorImageUrl)
        // With no annual summary for the year, the total is 0.0 and the count is 0.
        val donationTotal = summary?.total ?: 0.0
        val donationCount = summary?.count ?: 0
        // Calendar.MONTH is zero-based. The map keys only the months that have gifts, and each
        // value is that month's gift count. For example, two January gifts and one March gift give
        // {0=2, 2=1}.
        val monthsWithGiving = donationHistoryCurrent.map {
            val calendar = Calendar.getInstance(Locale.US)
            calendar.time = Date(it.date)
            calendar.get(Calendar.MONTH)
        }
        val monthsSummary = monthsWithGiving.groupingBy { it }.eachCount()

        val givingSummaryInfo = GivingSummaryInfo(
            year = year,
            givingAmountForCurrentYear = donationTotal,
            numberOfGiftsInCurrentYear = donationCount,
            previousYearToDateTotalAmount = preOnboardingTotalLastYear,
            previousYearDateToDecTotalAmount = postOnboardingTotalLastYear,
            monthlyFrequencyForCurrentYear = monthsSummary,
            previousYearTotalAmount = donationRepository
                .getAnnualSummaryForYear(year - 1)
                ?.total
                ?: 0.0,
            donor = donor,
            donees = doneeList,
            drpSummary = drpSummaryLoaded,
            survey = survey,
            donorFlags = donorFlags
        )
        // buildSummary itself always returns Success; failures come only from the donor check or
        // from exceptions.
        return GivingResult.Success(givingSummaryInfo)
    }
}
