/*
 * Parses whether the gratitude-story ask should show and converts it to AskStoryOfGratitude.
 */
package com.galdatia.android.api.dto

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.AskStoryOfGratitude
import com.google.gson.annotations.SerializedName

@Keep
data class AskStoryOfGratitudeDto(
    @SerializedName("display_ask")
    val shouldDisplayAsk: Boolean? = null
) : ConvertibleToDomain<AskStoryOfGratitude> {
    /**
     * A missing or null flag means the ask is not shown.
     */
    override fun toDomain() = AskStoryOfGratitude(shouldDisplayAsk = shouldDisplayAsk ?: false)
}
