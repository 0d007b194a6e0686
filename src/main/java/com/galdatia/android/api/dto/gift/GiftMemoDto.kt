/*
 * Maps a memo and its reply from JSON into a DonationMemo. Either one that is missing becomes an
 * empty string, so the domain object never holds null text.
 */
package com.galdatia.android.api.dto.gift

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.DonationMemo
import com.google.gson.annotations.SerializedName

@Keep
data class GiftMemoDto(
    @SerializedName("memo") val memo: String? = null,
    @SerializedName("reply") val reply: String? = null,
) : ConvertibleToDomain<DonationMemo> {

    override fun toDomain() = DonationMemo(
        memo = memo.orEmpty(),
        reply = reply.orEmpty()
    )
}
