/*
 * Gson-mapped envelope share of a recurring donation, converted to RecurringDonationEnvelope with
 * defaults for missing values.
 */
package com.galdatia.android.api.dto.recurring

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.RecurringDonationEnvelope
import com.google.gson.annotations.SerializedName

@Keep
data class RecurringDonationEnvelopeDto(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("recurring_id")
    val recurringId: Long? = null,
    @SerializedName("amount")
    val amount: Double? = null,
) : ConvertibleToDomain<RecurringDonationEnvelope> {

    override fun toDomain(): RecurringDonationEnvelope {
        // The Long ids are narrowed with toInt, which keeps only the low 32 bits, so 4294967297
        // becomes 1; a missing amount becomes 0.0.
        return RecurringDonationEnvelope(
            id = id?.toInt() ?: 0,
            name = name.orEmpty(),
            recurringId = recurringId?.toInt() ?: 0,
            amount = amount ?: 0.0
        )
    }
}
