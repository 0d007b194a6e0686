package com.galdatia.android.domain.usecase

import app.api.DonorRepository
import app.model.GivingResult
import com.galdatia.android.domain.data.survey.Survey

class UpdateSurveyAnswerUseCase(private val donorRepository: DonorRepository) {

    /**
     * A null rank (the survey was closed) is sent as an empty answer.
     */
    suspend operator fun invoke(survey: Survey, rank: Int?): GivingResult<String> =
        donorRepository.updateSurvey(survey.surveyId, rank?.toString().orEmpty())
}
