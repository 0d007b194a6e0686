/*
 * Survey answer body in which both the id and the response value are required.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class UpdateSurveyRequest(
    @SerializedName("id")
    val surveyId: String,
    @SerializedName("response_value")
    val answer: String
)
