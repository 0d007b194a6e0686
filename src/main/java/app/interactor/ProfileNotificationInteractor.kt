/*
 * Builds the list of profile notifications shown to a donor. getProfileNotifications makes sure
 * the donor is loaded, fetches the donor's multiple-accounts data and passes it to
 * buildNotifications. buildNotifications combines that data with the local donation count and the
 * donor's contact fields. A repository error becomes a Failure with its message.
 */
package app.interactor

import app.api.DonorRepository
import app.cache.local.AppDatabase
import app.model.GivingResult
import app.result.Result
import com.galdatia.android.domain.data.MultipleAccountsList

class ProfileNotificationInteractor(
    private val donorRepository: app.api.DonorRepository,
    private val interactorFacilitator: InteractorFacilitator,
    private val database: AppDatabase
) {

    suspend fun getProfileNotifications(): app.result.Result<List<SignInOutcome>> {
        return interactorFacilitator.facilitate(ProfileNotificationInteractor::class.java.simpleName) {
            // This is fetched first so that getDonor inside buildNotifications has a donor to
            // read.
            if (!donorRepository.isDonorLoaded()) donorRepository.fetchDonor()
            when (val accountsResponse = donorRepository.getMultipleAccounts()) {
                is GivingResult.Error -> {return@facilitate app.result.Result.Failure(accountsResponse.message)}
                is GivingResult.Success -> {
                    val baseNotifications: List<SignInOutcome> = buildNotifications(accountsResponse.payload)
                    return@facilitate app.result.Result.Success(baseNotifications)
                }
                else -> {return@facilitate app.result.Result.Failure("")}
            }
        }
    }

    /**
     * Example: two account types, two stored donations and no merge request give DuplicateAccounts
     * then Idle. The same accounts with a merge submitted give Failure then Idle.
     */
    private fun buildNotifications(accountResponse: MultipleAccountsList): List<SignInOutcome> {
        val donor = donorRepository.getDonor()
        val notifications = mutableListOf<SignInOutcome>()
        if (accountResponse.accountTypes.size > 1) {
            // The duplicate-account notice is shown only while fewer than three donations are
            // stored locally.
            if (database.donationQueries.selectAll().executeAsList().size < 3 && !accountResponse.mergeRequestSubmitted) {
                notifications.add(SignInOutcome.DuplicateAccounts(accountResponse.accountTypes))
            }
        }
        if (accountResponse.accountTypes.size > 1 && accountResponse.mergeRequestSubmitted) {
            notifications.add(SignInOutcome.Failure)
        }
        // Missing phone number or street address
        if (donor?.phone.isNullOrBlank().or(donor?.streetAddress.isNullOrBlank())) {
            // A null donor also counts as missing details, because isNullOrBlank is true for null.
            notifications.add(SignInOutcome.Loading)
        }
        // Idle is always appended last, so a successful result is never empty.
        notifications.add(SignInOutcome.Idle)
        return notifications
    }
}
