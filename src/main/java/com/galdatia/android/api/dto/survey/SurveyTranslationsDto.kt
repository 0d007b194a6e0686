package com.galdatia.android.api.dto.survey

import H9.c_2

import androidx.annotation.Keep

/**
 * The JSON key "title" fills question; absent values become empty strings downstream.
 */
@Keep
data class SurveyTranslationsDto(
    @c_2("title") val question: String? = null,
    @c_2("feedback_title") val feedbackTitle: String? = null,
    @c_2("feedback_subtitle") val feedbackSubtitle: String? = null
)
