/*
 * Sends an edit of a recurring donation profile: it turns each edited contribution into a request
 * item and calls the API with the profile and payment instrument ids. The result is a
 * GivingResult<String> whose payload carries no data.
 */
package app.repository

import api.request.RecurringContributionRequest
import api.request.UpdateRecurringDonationRequest
import api.wrapper.ApiResponseWrapper
import app.api.ReceiptUploader
import app.api3.RecurringDonationApi
import app.model.EditRecurringContribution
import app.model.GivingResult

class RecurringProfileRepositoryImpl(
    recurringProfileApi: RecurringDonationApi,
    apiResponseWrapper: ApiResponseWrapper
) : ReceiptUploader {

    private val api = recurringProfileApi
    private val responseWrapper = apiResponseWrapper

    override suspend fun updateProfile(
        profileId: String,
        paymentInstrumentId: String,
        contributions: List<EditRecurringContribution>
    ): GivingResult<String> {
        // Any response becomes Success with an empty payload, and the body is discarded. A thrown
        // call gives GivingResult.defaultError().
        return responseWrapper.wrap {
            // Each EditRecurringContribution becomes exactly one request item, in the same order.
            // The positional arguments must stay in the order envelopeId, envelopeName, amount.
            val request = UpdateRecurringDonationRequest(
                paymentInstrumentId = paymentInstrumentId,
                contributions = contributions.map { contribution ->
                    RecurringContributionRequest(
                        contribution.envelopeId,
                        contribution.envelopeName,
                        contribution.amount
                    )
                },
            )

            // runCatching catches the API failure here, inside the wrap block, and turns it into a
            // failed Result.
            return@wrap runCatching {
                api.updateRecurringProfile(
                    profileId = profileId,
                    request = request
                )
            }
                .mapCatching {_ ->
                    return@mapCatching GivingResult.Success(payload = "")
                }
                .getOrDefault(defaultValue = GivingResult.defaultError())
        }
    }
}
