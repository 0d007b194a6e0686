/*
 * Converts a Gson-parsed trending-cause JSON record into the domain TrendingCause, passing each
 * image path through UrlSanitizer.
 */
package com.galdatia.android.api.dto

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import urls.UrlSanitizer
import com.galdatia.android.domain.data.TrendingCause
import com.google.gson.annotations.SerializedName

/**
 * causeUuid is the only field without a default and passes unchanged as the domain id. The JSON
 * key image fills heroImage, and spot fills spotImage.
 */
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
     * UrlSanitizer runs only on image paths that are present. A missing one becomes an empty
     * string.
     */
    override fun toDomain(): TrendingCause {
        // The arguments are named, so their order here need not follow the DTO's field order.
        return TrendingCause(
            id = causeUuid,
            name = name ?: "",
            spotImage = spotImage?.let { UrlSanitizer.sanitize(it) } ?: "",
            thumbnailImage = thumbnail?.let { UrlSanitizer.sanitize(it) } ?: "",
            heroImage = heroImage?.let { UrlSanitizer.sanitize(it) } ?: ""
        )
    }
}
