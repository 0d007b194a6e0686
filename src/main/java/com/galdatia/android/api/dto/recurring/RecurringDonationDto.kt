package com.galdatia.android.api.dto.recurring

import androidx.annotation.Keep
import app.format.toMillis
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.RecurringDonation
import com.google.gson.annotations.SerializedName

@Keep
data class RecurringDonationDto(
    @SerializedName("recurring_gift")
    val recurringGift: RecurringGiftDto? = null,
    @SerializedName("donee")
    val donee: RecurringDonationDoneeDto? = null,
    @SerializedName("envelopes")
    val envelopes: List<RecurringDonationEnvelopeDto>? = null,
) : ConvertibleToDomain<RecurringDonation> {

    /**
     * Every missing value gets a default instead of failing: absent ids and names become empty
     * strings, absent envelopes an empty list, and absent frequency, wallet or dates become 0. A
     * response with no recurring_gift still yields a RecurringDonation, with id "" and all dates
     * 0.
     */
    override fun toDomain(): RecurringDonation {
        // startDate is read from the "iso_start_date" key, not "iso_setup_date".
        return RecurringDonation(
            id = recurringGift?.id.orEmpty(),
            profileId = recurringGift?.profileId.orEmpty(),
            doneeId = donee?.id.orEmpty(),
            doneeName = donee?.name.orEmpty(),
            envelopes = envelopes?.map { it.toDomain() } ?: emptyList(),
            frequencyCode = recurringGift?.frequency ?: 0,
            startDate = recurringGift?.startDate?.toMillis() ?: 0,
            nextRunDate = recurringGift?.nextRunDate?.toMillis() ?: 0,
            lastRunDate = recurringGift?.lastRunDate?.toMillis() ?: 0,
            walletId = recurringGift?.walletId ?: 0,
        )
    }
}
