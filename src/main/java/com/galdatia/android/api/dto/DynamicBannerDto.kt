package com.galdatia.android.api.dto

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.DynamicBanner
import app.format.toMillis
import urls.UrlSanitizer

@Keep
data class DynamicBannerDto(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("selected_event")
    val selectedEventTag: String? = null,

    @SerializedName("close_event")
    val closeEventTag: String? = null,

    @SerializedName("dismissible_after_viewing")
    val isDismissibleAfterViewing: Boolean? = null,

    @SerializedName("iso_start_date")
    val startDate: String? = null,

    @SerializedName("iso_end_date")
    val endDate: String? = null,

    @SerializedName("url")
    val url: String? = null
) : ConvertibleToDomain<DynamicBanner> {

    /**
     * Each date goes through toMillis only when present, and a null date or a null result from
     * toMillis gives 0. The url is sanitized only when present, and a missing url or a null
     * sanitized result becomes an empty string.
     */
    override fun toDomain(): DynamicBanner {
        return DynamicBanner(
            id = id.orEmpty(),
            type = type.orEmpty(),
            closeEventTag = closeEventTag.orEmpty(),
            selectedEventTag = selectedEventTag.orEmpty(),
            isDismissibleAfterViewing = isDismissibleAfterViewing ?: false,
            startDateMillis = startDate?.toMillis() ?: 0,
            endDateMillis = endDate?.toMillis() ?: 0,
            url = url?.let { UrlSanitizer.sanitize(it) } ?: ""
        )
    }
}
