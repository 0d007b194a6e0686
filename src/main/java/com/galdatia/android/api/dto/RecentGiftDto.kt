/*
 * Maps a Gson-parsed recent-gift JSON record into the domain RecentGift, putting a neutral default
 * in place of each absent field.
 */
package com.galdatia.android.api.dto

import androidx.annotation.Keep
import app.format.toMillis
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.RecentGift
import com.google.gson.annotations.SerializedName

@Keep
data class RecentGiftDto (
    @SerializedName("gift_id")
    val giftId: Long? = null,
    @SerializedName("gift_amount")
    val giftAmount: Double? = null,
    @SerializedName("iso_gift_date")
    val giftDate: String? = null,
    @SerializedName("recipient_donee_id")
    val recipientDoneeId: String? = null,
    @SerializedName("recipient_name")
    val recipientDoneeName: String? = null,
) : ConvertibleToDomain<RecentGift> {
    /**
     * A missing id or date becomes 0 and a missing amount 0.0, so a consumer cannot tell an absent
     * value from a real zero. The iso_gift_date text goes through toMillis, and the donee fields
     * fall back to empty strings.
     */
    override fun toDomain() = RecentGift(
        giftId = giftId ?: 0,
        giftAmount = giftAmount ?: 0.0,
        giftDate = giftDate?.toMillis() ?: 0,
        doneeId = recipientDoneeId ?: "",
        doneeName = recipientDoneeName ?: "",
    )
}
