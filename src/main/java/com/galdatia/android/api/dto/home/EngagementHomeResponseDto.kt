package com.galdatia.android.api.dto.home

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.home.EngagementHomeResponse

@Keep
data class EngagementHomeResponseDto(
    @SerializedName("engagements")
    val engagements: EngagementDto?,
    
    @SerializedName("donor_home")
    val donorHome: DonorHomeDto?
): ConvertibleToDomain<EngagementHomeResponse> {
    override fun toDomain(): EngagementHomeResponse {
        // The plural JSON key engagements feeds the single engagement parameter. Either block,
        // when absent from the payload, reaches create as null.
        return EngagementHomeResponse.create(
            engagement = engagements?.toDomain(),
            donorHome = donorHome?.toDomain()
        )
    }
}
