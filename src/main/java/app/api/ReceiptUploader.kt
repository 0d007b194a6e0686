package app.api

import app.model.EditRecurringContribution
import app.model.GivingResult

/**
 * uploadReceipt suspends, so it must be called from a coroutine.
 */
interface ReceiptUploader {
    suspend fun uploadReceipt(sdn : String, fileName : String,
                              contributions: List<EditRecurringContribution>): GivingResult<String>
}
