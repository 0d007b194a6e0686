/*
 * Builds an Accounts value from the account types and merge-request flag fetched through the donor
 * repository, plus a flag derived from the locally stored donations. The repository result is
 * checked first, and the database is read only when that result is a success; the whole call runs
 * inside interactorFacilitator.facilitate under the class's simple name.
 */
package app.interactor

import app.api.DonorRepository
import app.cache.local.AppDatabase
import app.model.Accounts
import app.model.GivingResult
import app.model.isError
import app.model.isSuccess
import app.result.Result
import com.galdatia.android.domain.data.MultipleAccountsList

class GetMultipleAccountsInteractor(
        private val donorRepository: DonorRepository,
        private val interactorFacilitator: InteractorFacilitator,
        private val database: AppDatabase
) {

    suspend fun getAccounts(): Result<Accounts> {
        return interactorFacilitator.facilitate(
                GetMultipleAccountsInteractor::class.java.simpleName
        ) {
            val result = donorRepository.getMultipleAccounts()
            // isError is tested before isSuccess, and a result matching neither falls to the else
            // branch, which fails with an empty message.
            when {
                result.isError() -> Result.Failure((result as GivingResult.Error).message)
                result.isSuccess() -> {
                    result as GivingResult.Success
                    // Reads every locally stored donation to set hasLessThanThreeDonations: fewer
                    // than 3 gives true. For example, 2 stored donations give true and 3 give false.
                    val donations = database.donationQueries.selectAll().executeAsList()
                    // The payload must be a MultipleAccountsList, or either cast throws.
                    Result.Success(
                            Accounts(
                                    (result.payload as MultipleAccountsList)
                                            .accountTypes,
                                    (result.payload as MultipleAccountsList)
                                            .mergeRequestSubmitted,
                                    hasLessThanThreeDonations = donations.size < 3
                            )
                    )
                }
                else -> Result.Failure("")
            }
        }
    }

}
