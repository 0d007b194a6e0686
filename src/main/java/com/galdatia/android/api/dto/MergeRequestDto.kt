/*
 * Maps a JSON object with title and message into MergeRequest. A missing or null value in either
 * field becomes an empty string.
 */
package com.galdatia.android.api.dto

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.MergeRequest

@Keep
data class MergeRequestDto(
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null
) : ConvertibleToDomain<MergeRequest> {
    override fun toDomain(): MergeRequest {
        return MergeRequest(title = title.orEmpty(), message = message.orEmpty())
    }
}
