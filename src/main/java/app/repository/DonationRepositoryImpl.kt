/*
 * Serves the donation repository by pairing a local database cache with remote API calls. Read
 * methods query one table, map each row to a domain object and return it. The suspend methods call
 * an API inside apiResponseWrapper.wrap and convert the response with ApiResponseMapper;
 * summaries, yearly donations and recurring donations are written to their table only after a
 * Success. reloadDonations chains these steps: it fetches and caches the annual summary, then
 * fetches and caches the donations for each year listed there, one year at a time.
 */
package app.repository

import api.mapper.ApiResponseMapper
import api.request.SubmitStoryOfGratitudeRequest
import api.wrapper.ApiResponseWrapper
import app.api.DonationRepository
import app.api3.DonorApi
import app.api3.HomeApi
import app.api3.MemberIdApi
import app.cache.local.AppDatabase
import app.cache.local.insertAbandonedDonation
import app.cache.local.replaceAnnualDonationSummaries
import app.cache.local.replaceAnnualDonationSummary
import app.cache.local.replaceDonations
import app.cache.local.replaceRecurringDonations
import app.cache.local.toAbandonedDonation
import app.cache.local.toAnnualDonationSummary
import app.cache.local.toAnnualDonationSummaryEntity
import app.cache.local.toDonation
import app.cache.local.toRecurringDonation
import app.model.GivingResult
import com.galdatia.android.domain.data.AnnualDonationSummary
import com.galdatia.android.domain.data.AnnualDonationsSummary
import com.galdatia.android.domain.data.DonateInfo
import com.galdatia.android.domain.data.Donation
import com.galdatia.android.domain.data.DonationDetails
import com.galdatia.android.domain.data.Receipt
import com.galdatia.android.domain.data.RecurringDonation
import com.galdatia.android.domain.data.SubmitStoryOfGratitude
import com.galdatia.android.domain.data.donation.AbandonedDonation
import com.galdatia.android.domain.data.security.IntegrityToken
import donation.request.DonateRequest

class DonationRepositoryImpl(
    private val donorApi: DonorApi,
    private val doneeApi: MemberIdApi,
    private val homeApi: HomeApi,
    private val database: AppDatabase,
    private val apiResponseWrapper: ApiResponseWrapper
) : DonationRepository {

    // --- Annual Donation Summary cache ---
    override fun getAnnualSummaries(): List<AnnualDonationSummary> {
        return database.annualDonationSummaryQueries
            .getAll()
            .executeAsList()
            .map { it.toAnnualDonationSummary() }
    }

    override fun getAnnualSummariesCached(): List<AnnualDonationSummary> {
        return database.annualDonationSummaryQueries
            .getSummaries()
            .executeAsList()
            .map { it.toAnnualDonationSummary() }
    }

    /**
     * Not part of the interface; getAnnualDonationsSummary calls it after a successful fetch,
     * through the replaceAnnualDonationSummaries extension.
     */
    fun saveAnnualSummaries(annualDonationSummaryList: List<AnnualDonationSummary>) {
        database.annualDonationSummaryQueries.replaceAnnualDonationSummaries(annualDonationSummaryList)
    }

    override fun setSelectedAnnualSummary(annualDonationSummary: AnnualDonationSummary) {
        // The query extension takes the database entity, so the domain summary is converted first.
        database.annualDonationSummaryQueries.replaceAnnualDonationSummary(
            annualDonationSummary.toAnnualDonationSummaryEntity()
        )
    }

    // --- Cached Donations ---
    override fun getAllDonations(): List<Donation> {
        return database.donationQueries
            .selectAll()
            .executeAsList()
            .map { it.toDonation() }
    }

    /**
     * The year is passed on so donations are stored per year; getDonationsForYear calls this once
     * for each year it fetches.
     */
    fun saveDonationsForYear(year: Int, donations: List<Donation>) {
        database.donationQueries.replaceDonations(year, donations)
    }

    override fun getDonationById(donationId: Long): Donation? {
        // executeAsOneOrNull yields null when no row matches and throws if the query returns more
        // than one row.
        return database.donationQueries
            .selectByTransactionId(donationId)
            .executeAsOneOrNull()
            ?.toDonation()
    }

    override fun getDonationsBetween(from: Long, to: Long): List<Donation> {
        // The bounds go to selectByDate unchanged, so they must use the same units as the stored
        // dates.
        return database.donationQueries
            .selectByDate(from, to)
            .executeAsList()
            .map { it.toDonation() }
    }

    override fun getAnnualSummaryForYear(year: Int): AnnualDonationSummary? {
        return database.annualDonationSummaryQueries
            .getByYear(year)
            .executeAsOneOrNull()
            ?.toAnnualDonationSummary()
    }

    // --- Recurring Donations cache ---
    override fun getCachedRecurringDonations(): List<RecurringDonation> {
        return database.recurringDonationQueries
            .getAll()
            .executeAsList()
            .map { it.toRecurringDonation() }
    }

    fun saveRecurringDonations(recurringDonations: List<RecurringDonation>) {
        database.recurringDonationQueries.replaceRecurringDonations(recurringDonations)
    }

    // --- Cancelled Recurring Donation ---
    override fun deleteCachedRecurringDonation(id: String) {
        database.recurringDonationQueries.deleteById(id)
    }

    // --- Abandoned Donation ---
    override fun getAbandonedDonation(): AbandonedDonation? {
        // At most one abandoned donation is expected; a second row would make executeAsOneOrNull
        // throw.
        return database.abandonedDonationQueries
            .getAll()
            .executeAsOneOrNull()
            ?.toAbandonedDonation()
    }

    override fun saveAbandonedDonation(abandonedDonation: AbandonedDonation) {
        database.abandonedDonationQueries.insertAbandonedDonation(abandonedDonation)
    }

    // --- Clear operations ---
    override fun clearDonationCache() {
        // Empties only the abandoned-donation table; cached donations, summaries and recurring
        // donations are cleared by the methods below.
        database.abandonedDonationQueries.clear()
    }

    override fun clearDonations() {
        database.donationQueries.clear()
    }

    override fun resetRecurringDonations() {
        database.recurringDonationQueries.deleteAll()
    }

    override fun clearAnnualDonationSummaries() {
        database.annualDonationSummaryQueries.clear()
    }

    // --- Network operations (suspend) ---
    override suspend fun getAnnualDonationsSummary(): GivingResult<AnnualDonationsSummary> {
        return apiResponseWrapper.wrap {
            val result = ApiResponseMapper.toGivingResult(donorApi.getGiftsSummary())
            // Caching only on Success means an error response leaves the previously cached
            // summaries in place.
            if (result is GivingResult.Success) {
                saveAnnualSummaries(result.payload.years)
            }
            result
        }
    }

    override suspend fun getDonationsForYear(year: Int): GivingResult<List<Donation>> {
        return apiResponseWrapper.wrap {
            val result = ApiResponseMapper.toGivingResult(donorApi.getGiftsYearsHistory(year))
            when (result) {
                is GivingResult.Success -> {
                    // Only the first year entry of the history response is used. If the response
                    // has no years, an empty list is stored for that year and returned as Success;
                    // for example, year 2020 with no entries replaces the 2020 cache with nothing.
                    val donations = result.payload.years.firstOrNull()?.donations ?: emptyList()
                    saveDonationsForYear(year, donations)
                    GivingResult.Success(donations)
                }
                is GivingResult.Error -> GivingResult.Error(result.code, result.message)
            }
        }
    }

    override suspend fun getDonationDetails(id: Long): GivingResult<DonationDetails> {
        return apiResponseWrapper.wrap {
            ApiResponseMapper.toGivingResult(donorApi.getGiftDetails(id))
        }
    }

    override suspend fun getRecurringDonations(): GivingResult<List<RecurringDonation>> {
        return apiResponseWrapper.wrap {
            // The recurring-gifts endpoint answers with a list, so the list variant of the mapper
            // is used.
            val result = ApiResponseMapper.toGivingListResult(donorApi.getRecurringGifts())
            if (result is GivingResult.Success) {
                saveRecurringDonations(result.payload)
            }
            result
        }
    }

    override suspend fun removeRecurringDonation(id: String): GivingResult<String> {
        return apiResponseWrapper.wrap {
            // Cancelling does not change the cached recurring donations. They stay stale until
            // getRecurringDonations runs again.
            ApiResponseMapper.toGivingResult(donorApi.cancelRecurringGift(id))
        }
    }

    override suspend fun submitDonation(
        donateInfo: DonateInfo,
        integrityToken: IntegrityToken?
    ): GivingResult<Receipt> {
        return apiResponseWrapper.wrap {
            // When no integrity token is given, both the token and the challenge are sent as empty
            // strings.
            val request = DonateRequest.createDonateRequest(
                donateInfo = donateInfo,
                integrityToken = integrityToken?.token.orEmpty(),
                challenge = integrityToken?.requestHash.orEmpty(),
            )
            ApiResponseMapper.toGivingResult(doneeApi.donateGift(request))
        }
    }

    override suspend fun reloadDonations(): GivingResult<AnnualDonationsSummary> {
        // The summary is fetched first because its years decide which yearly histories to load.
        val summary = getAnnualDonationsSummary()
        if (summary is GivingResult.Success) {
            // Years are fetched in sequence and each result is discarded. If a summary lists three
            // years and the second fails, the other two are still cached and the method still
            // returns the summary's Success.
            summary.payload.years.forEach { getDonationsForYear(it.year) }
        }
        return summary
    }

    /**
     * Migration does no separate work; it runs a full reload.
     */
    override suspend fun migrateDonations(): GivingResult<AnnualDonationsSummary> = reloadDonations()

    override suspend fun submitStoryOfGratitude(
        displayName: String,
        story: String
    ): GivingResult<SubmitStoryOfGratitude> {
        return apiResponseWrapper.wrap {
            // The display name and story go to the impact-story endpoint in a single request.
            ApiResponseMapper.toGivingResult(
                homeApi.submitImpactStory(
                    SubmitStoryOfGratitudeRequest(displayName, story)
                )
            )
        }
    }
}
