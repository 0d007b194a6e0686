package com.galdatia.android.api.dto

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import urls.UrlSanitizer
import com.galdatia.android.domain.data.SocialProofItem
import com.galdatia.android.domain.data.type.SocialProofType
import com.google.gson.annotations.SerializedName

@Keep
data class SocialProofItemDto(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("type")
    val socialProofType: String? = null,
    @SerializedName("date")
    val date: Long? = null,
    @SerializedName("image")
    val image: String? = null
) : ConvertibleToDomain<SocialProofItem> {
    /**
     * The raw type string, null included, goes straight to SocialProofType.fromValue, which
     * decides how missing or unknown values map. A missing image skips UrlSanitizer and becomes
     * an empty string.
     */
    override fun toDomain(): SocialProofItem {
        return SocialProofItem(
            title = title ?: "",
            message = message ?: "",
            socialProofType = SocialProofType.fromValue(socialProofType),
            date = date ?: 0,
            image = image?.let { UrlSanitizer.sanitize(it) } ?: ""
        )
    }
}
