package com.galdatia.android.api.dto.survey

import H9.c_2

import androidx.annotation.Keep

@Keep
data class SurveyDataDto(
    @c_2("id") val surveyId: String? = null,
    @c_2("is_active") val isActive: Boolean? = null,
    @c_2("type") val surveyType: String? = null,
    @c_2("translations") val translations: SurveyTranslationsDto? = null
)
