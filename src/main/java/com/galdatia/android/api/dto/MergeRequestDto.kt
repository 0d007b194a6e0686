package com.galdatia.android.api.dto

import H9.c_2
import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.MergeRequest

@Keep
data class MergeRequestDto(
    @c_2("title") val title: String? = null,
    @c_2("message") val message: String? = null
) : ConvertibleToDomain<MergeRequest> {
    /**
     * A missing title or message becomes an empty string, so MergeRequest never receives null.
     */
    override fun toDomain(): MergeRequest {
        return MergeRequest(title = title.orEmpty(), message = message.orEmpty())
    }
}
