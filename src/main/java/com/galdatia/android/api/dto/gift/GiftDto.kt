/*
 * Turns one gift record from JSON into a Donation, giving each missing field a fixed fallback
 * value.
 */
package com.galdatia.android.api.dto.gift

import androidx.annotation.Keep
import app.format.toMillis
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.Donation
import com.google.gson.annotations.SerializedName

@Keep
data class GiftDto(
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("txn_id") val transactionId: Long? = null,
    @SerializedName("receipt_number") val receiptNumber: Long? = null,
    @SerializedName("recurring_id") val recurringId: Int? = null,
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("donee_id") val doneeId: String? = null,
    @SerializedName("donee_name") val doneeName: String? = null,
    @SerializedName("approval_code") val approvalCode: String? = null,
    @SerializedName("iso_date") val date: String? = null,
    @SerializedName("account_type") val accountType: String? = null,
    @SerializedName("masked_pan") val maskedPan: String? = null,
) : ConvertibleToDomain<Donation> {

    /**
     * Missing numbers fall back to 0, except the recurring id, which becomes -1: a gift without
     * recurring_id gets recurringFrequencyCode -1. The ISO date goes through toMillis, and a null
     * date gives 0. Approval code, account type and masked pan are not copied here; GiftDetailsDto
     * reads the last two itself.
     */
    override fun toDomain() = Donation(
        uuid = uuid.orEmpty(),
        transactionId = transactionId ?: 0L,
        receiptNumber = receiptNumber ?: 0L,
        recurringFrequencyCode = recurringId ?: -1,
        amount = amount ?: .0,
        doneeId = doneeId.orEmpty(),
        doneeName = doneeName.orEmpty(),
        date = date?.toMillis() ?: 0,
    )
}
