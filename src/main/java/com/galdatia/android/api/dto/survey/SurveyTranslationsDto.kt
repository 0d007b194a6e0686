/*
 * Holds the survey's display texts; the JSON "title" key fills the question field, while the
 * feedback keys map by name.
 */
package com.galdatia.android.api.dto.survey

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class SurveyTranslationsDto(
    @SerializedName("title") val question: String? = null,
    @SerializedName("feedback_title") val feedbackTitle: String? = null,
    @SerializedName("feedback_subtitle") val feedbackSubtitle: String? = null
)
