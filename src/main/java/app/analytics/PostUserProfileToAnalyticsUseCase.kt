/*
 * Builds one user-profile analytics event from the donor's name, recurring-donation and reminder
 * status, donation counts and a tier, then sends it through the event tracker. The
 * donation-summary and tier lookups run concurrently, while the recurring and reminder lookups run
 * one after another. Each repository Error result becomes null instead of stopping the event, so
 * fields can be missing.
 */
package app.analytics

import app.api.DonationRepository
import app.api.DonorRepository
import app.api.ReminderApi
import analytics.AnalyticsEvent
import app.donation.events.EventTracker
import app.format.getCurrentYear
import app.model.GivingResult
import com.galdatia.android.domain.data.AnnualDonationsSummary
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class PostUserProfileToAnalyticsUseCase(
    private val analyticsService: EventTracker,
    private val donationRepository: DonationRepository,
    private val reminderRepository: ReminderApi,
    private val donorRepository: DonorRepository
) {
    suspend operator fun invoke(
        skipRemoteLookups: Boolean = false,
        hasReminder: Boolean? = null
    ): Unit = coroutineScope {
        // A missing donor or name is sent as an empty string.
        val userName = getDonorName() ?: ""

        // Both jobs start before the sequential lookups below so they overlap with them;
        // coroutineScope waits for them and cancels them if a later call throws.
        val donationSummaryJob = if (skipRemoteLookups) null else async { getDonationSummary() }
        val drpLevelJob = if (skipRemoteLookups) null else async { getCorrectedTier() }

        val hasRecurringDonation = getHasRecurringDonations()
        // A caller-supplied hasReminder skips the reminder fetch entirely.
        val reminderEnabled = hasReminder ?: getHasReminder()

        val drpLevel = drpLevelJob?.await()

        val donationSummary = donationSummaryJob?.await()
        val totalDonations = donationSummary?.all?.count
        // This is null only when totalDonations is null; a summary with no current-year entry
        // gives 0, e.g. a total of 5 with no entry for this year sends 0.
        val lastYearDonations = totalDonations?.let {
            donationSummary?.years?.find { year -> year.year == getCurrentYear() }?.count ?: 0
        }

        analyticsService.trackResult(
            AnalyticsEvent.UserProfile(
                userName = userName,
                hasRecurringDonation = hasRecurringDonation,
                hasReminder = reminderEnabled,
                totalDonations = totalDonations,
                lastYearDonations = lastYearDonations,
                drpLevel = drpLevel,
            )
        )
    }

    suspend fun getDonationSummary(): AnnualDonationsSummary? =
        when (val result = donationRepository.getAnnualDonationsSummary()) {
            is GivingResult.Success -> result.payload
            is GivingResult.Error -> null
        }

    suspend fun getCorrectedTier(): String? =
        when (val result = donorRepository.getDrpSummary(getCurrentYear())) {
            is GivingResult.Success -> result.payload.correctedAchievedTier()
            is GivingResult.Error -> null
        }

    /**
     * An empty list gives false, so null here means only that the lookup failed.
     */
    suspend fun getHasRecurringDonations(): Boolean? =
        when (val result = donationRepository.getRecurringDonations()) {
            is GivingResult.Success -> result.payload.any { it.isRecurring() }
            is GivingResult.Error -> null
        }

    /**
     * Only the first reminder counts; an empty list gives false and an Error gives null.
     */
    suspend fun getHasReminder(): Boolean? =
        when (val result = reminderRepository.getReminders()) {
            is GivingResult.Success -> result.payload.firstOrNull()?.isEnabled == true
            is GivingResult.Error -> null
        }

    fun getDonorName(): String? =
        donorRepository.getDonor()?.name
}
