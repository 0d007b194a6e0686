/*
 * Works like SubmitSurveyCoroutine but sends the captured rating as a decimal string, so rating 4
 * becomes "4"; the scope is unused.
 */
package com.galdatia.android.presentation.features.home.giving_summary

import com.galdatia.android.domain.data.survey.Survey
import kotlinx.coroutines.CoroutineScope

class SubmitSurveyRatingCoroutine(val activityInstance: GivingSummaryActivity, private val survey: Survey, private val rating: Int) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(coroutineScope: CoroutineScope) {
    activityInstance.getSurveyRepository().submitSurvey(survey, rating.toString())
  }
}
