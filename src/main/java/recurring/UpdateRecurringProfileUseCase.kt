package recurring

import app.api.ReceiptUploader
import app.model.EditRecurringContribution
import app.model.GivingResult

class UpdateRecurringProfileUseCase(private val receiptUploader: ReceiptUploader) {

    /**
     * Sends the new payment instrument and contributions of one recurring profile
     * (PATCH /recurring-donations/profiles/{profileId}).
     */
    suspend fun updateRecurringProfile(
        profileId: String,
        paymentInstrumentId: String,
        contributions: List<EditRecurringContribution>
    ): GivingResult<String> = receiptUploader.updateProfile(profileId, paymentInstrumentId, contributions)
}
