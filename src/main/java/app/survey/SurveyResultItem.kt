/*
 * Row types for one list: a Header row with text and a Question row per QuestionResult. Because
 * the parent is sealed, a when over the two types is exhaustive.
 */
package app.survey

import de.miritra.mapp.survey.QuestionResult

/**
 * A row of the survey result list: the survey's title, or the result of one question.
 */
sealed class SurveyResultItem {

    data class Header(@JvmField val text: String) : SurveyResultItem()

    data class Question(@JvmField val result: QuestionResult) : SurveyResultItem()
}
