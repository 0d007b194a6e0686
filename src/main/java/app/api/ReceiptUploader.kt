package app.api

import app.model.EditRecurringContribution
import app.model.GivingResult

/**
 * updateProfile suspends, so it must be called from a coroutine.
 */
interface ReceiptUploader {
    suspend fun updateProfile(profileId : String, paymentInstrumentId : String,
                              contributions: List<EditRecurringContribution>): GivingResult<String>
}
