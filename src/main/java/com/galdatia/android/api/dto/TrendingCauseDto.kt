package com.galdatia.android.api.dto

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import image.resolveImageUrl
import com.galdatia.android.domain.data.TrendingCause
import com.google.gson.annotations.SerializedName

@Keep
data class TrendingCauseDto(
    @SerializedName("cause_uuid")
    val causeUuid: String,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("image")
    val heroImage: String? = null,
    @SerializedName("spot")
    val spotImage: String? = null,
    @SerializedName("thumbnail")
    val thumbnail: String? = null
) : ConvertibleToDomain<TrendingCause> {
    /**
     * resolveImageUrl runs only on image paths that are present. A missing one becomes an empty
     * string.
     */
    override fun toDomain(): TrendingCause {
        return TrendingCause(
            causeUuid = causeUuid,
            name = name ?: "",
            spotImage = spotImage?.resolveImageUrl() ?: "",
            thumbnail = thumbnail?.resolveImageUrl() ?: "",
            heroImage = heroImage?.resolveImageUrl() ?: ""
        )
    }
}
