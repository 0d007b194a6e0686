/*
 * Wraps the survey payload found under the JSON "data" key and turns it into the domain Survey,
 * filling any gaps with defaults.
 */
package com.galdatia.android.api.dto.survey

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.survey.Survey
import com.galdatia.android.domain.data.type.SurveyType

@Keep
data class SurveyDto(
    @SerializedName("data") val surveyDataDto: SurveyDataDto? = null
) : ConvertibleToDomain<Survey> {

    /**
     * A missing data object, id or text becomes an empty string, and a missing active flag becomes
     * false; the type string, which may be null, is passed as is to SurveyType.fromString.
     */
    override fun toDomain(): Survey {
        return Survey(
            surveyId = surveyDataDto?.surveyId ?: "",
            surveyType = SurveyType.fromString(surveyDataDto?.surveyType),
            isActive = surveyDataDto?.isActive ?: false,
            question = surveyDataDto?.translations?.question ?: "",
            feedbackTitle = surveyDataDto?.translations?.feedbackTitle ?: "",
            feedbackSubtitle = surveyDataDto?.translations?.feedbackSubtitle ?: "",
        )
    }
}
