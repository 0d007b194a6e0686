package com.galdatia.android.api.dto

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.DonorTrueImpact

@Keep
data class DonorTrueImpactDto(
    @SerializedName("data")
    val data: DonorTrueImpactDataDto? = null
) : ConvertibleToDomain<DonorTrueImpact> {
    /**
     * A missing data object yields a DonorTrueImpact with null data, not an error.
     */
    override fun toDomain(): DonorTrueImpact = DonorTrueImpact(data = data?.toDomain())
}
