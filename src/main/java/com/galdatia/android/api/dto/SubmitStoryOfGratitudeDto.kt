/*
 * Holds the title and message of a story-of-gratitude submission as parsed by Gson, and converts
 * them to the domain SubmitStoryOfGratitude.
 */
package com.galdatia.android.api.dto

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.SubmitStoryOfGratitude
import com.google.gson.annotations.SerializedName

@Keep
data class SubmitStoryOfGratitudeDto(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("title")
    val title: String? = null
) : ConvertibleToDomain<SubmitStoryOfGratitude>{
    /**
     * Either absent field becomes an empty string, so an empty response still gives an object with
     * both fields set.
     */
    override fun toDomain(): SubmitStoryOfGratitude {
        return SubmitStoryOfGratitude(
            message = message ?: "",
            title = title ?: ""
        )
    }
}
