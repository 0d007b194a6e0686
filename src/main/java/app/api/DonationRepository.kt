/*
 * Declares the donation data contract. Synchronous getters, setters and clears return plain values
 * or nothing, while every suspending call returns a GivingResult, from fetching a year's donations
 * to submitting a donation. Cached and fetched forms sit side by side, such as getAnnualSummaries
 * beside getAnnualSummariesCached and getRecurringDonations beside getCachedRecurringDonations.
 * reloadDonations and migrateDonations both yield an AnnualDonationsSummary.
 */
package app.api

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

interface DonationRepository {
    fun getAllDonations(): List<Donation>
    fun getAnnualSummaries(): List<AnnualDonationSummary>
    fun getAnnualSummariesCached(): List<AnnualDonationSummary>
    /**
     * Both bounds are Long values named as UTC.
     */
    fun getDonationsBetween(startUtc : Long, endUtc : Long) : List<Donation>
    /**
     * The return type is nullable, so callers must handle getting no summary for the year they
     * pass.
     */
    fun getAnnualSummaryForYear ( year : Int ) : AnnualDonationSummary?

    suspend fun getDonationDetails(donationId: Long): GivingResult<DonationDetails>
    /**
     * Takes the same Long id as getDonationDetails, but returns a nullable Donation directly
     * instead of a GivingResult.
     */
    fun getDonationById(donationId: Long): Donation?
    fun setSelectedAnnualSummary(selection: AnnualDonationSummary)
    fun clearDonationCache()
    fun clearDonations()
    /**
     * Takes only a display name and the story text, and the outcome comes back as a
     * SubmitStoryOfGratitude inside GivingResult.
     */
    suspend fun submitStoryOfGratitude(
        displayName: String,
        story: String,
    ): GivingResult<SubmitStoryOfGratitude>

    fun deleteCachedRecurringDonation(donationId: String)
    fun clearAnnualDonationSummaries()

    /**
     * Without an IntegrityToken the request carries empty verification values.
     */
    suspend fun submitDonation(donateInfo: DonateInfo, integrityToken: IntegrityToken?): GivingResult<Receipt>

    fun getAbandonedDonation(): AbandonedDonation?
    fun saveAbandonedDonation(donation: AbandonedDonation)


    suspend fun getDonationsForYear(year: Int): GivingResult<List<Donation>>
    suspend fun getAnnualDonationsSummary(): GivingResult<AnnualDonationsSummary>
    suspend fun getRecurringDonations(): GivingResult<List<RecurringDonation>>
    /**
     * Takes the recurring donation id as a String, unlike the Long ids used by getDonationById and
     * getDonationDetails.
     */
    suspend fun removeRecurringDonation(id: String): GivingResult<String>
    fun getCachedRecurringDonations(): List<RecurringDonation>
    fun resetRecurringDonations()

    /**
     * Fetches the annual summaries and every year's donations again into the local cache.
     */
    suspend fun reloadDonations(): GivingResult<AnnualDonationsSummary>

    /**
     * Fills the new cache with the donations from the server, after the legacy database was
     * deleted.
     */
    suspend fun migrateDonations(): GivingResult<AnnualDonationsSummary>
}
