/*
 * Holds the inner survey object Gson reads from JSON; every field is nullable, so a missing key
 * leaves it null.
 */
package com.galdatia.android.api.dto.survey

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class SurveyDataDto(
    @SerializedName("id") val surveyId: String? = null,
    @SerializedName("is_active") val isActive: Boolean? = null,
    @SerializedName("type") val surveyType: String? = null,
    @SerializedName("translations") val translations: SurveyTranslationsDto? = null
)
