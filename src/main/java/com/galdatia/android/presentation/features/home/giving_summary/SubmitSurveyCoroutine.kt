/*
 * Submits the captured survey through the activity's repository with the fixed value "0"; the
 * coroutine scope argument is ignored.
 */
package com.galdatia.android.presentation.features.home.giving_summary

import com.galdatia.android.domain.data.survey.Survey
import kotlinx.coroutines.CoroutineScope

class SubmitSurveyCoroutine(val activityInstance: GivingSummaryActivity, private val survey: Survey) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(coroutineScope: CoroutineScope) {
    activityInstance.getSurveyRepository().submitSurvey(survey, "0")
  }
}
