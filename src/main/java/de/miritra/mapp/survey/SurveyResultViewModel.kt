/*
 * Supplies the state for the survey results screen by loading results for the state's surveyId and
 * keeping the request's progress in state.results.
 */
package de.miritra.mapp.survey

import app.chat.ErrorLogger
import viewmodel.ReflectionViewModelFactory
import app.survey.SurveyRepository
import app.survey.SurveyResultState
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory

class SurveyResultViewModel(state: SurveyResultState, surveyRepository: SurveyRepository) : BaseMvRxViewModel<SurveyResultState>(state) {

    companion object : MavericksViewModelFactory<SurveyResultViewModel, SurveyResultState> by ReflectionViewModelFactory(
        SurveyResultViewModel::class.java
    )

    init {
        /**
         * The request starts once, when the view model is built. execute stores Loading, then
         * Success or Fail, in results, and errors are logged first.
         */
        surveyRepository.getResults(state.surveyId)
            .doOnError(ErrorLogger.GENERIC_ERROR_LOGGER)
            .execute { copy(results = it) }
    }
}
