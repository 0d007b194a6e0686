package com.galdatia.android.api.dto

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.SocialProof
import com.google.gson.annotations.SerializedName

@Keep
data class SocialProofDto(
    @SerializedName("donations")
    val donations: List<SocialProofItemDto>? = null,
    @SerializedName("statistics")
    val statistics: List<SocialProofItemDto>? = null
) : ConvertibleToDomain<SocialProof> {
    /**
     * An absent list becomes an empty one, and map keeps the elements in their original order.
     */
    override fun toDomain() : SocialProof {
        return SocialProof(
            donations = donations?.map { it.toDomain() } ?: listOf(),
            statistics = statistics?.map { it.toDomain() } ?: listOf(),
        )
    }
}
