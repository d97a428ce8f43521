/*
 * Reducer passed to execute by sendSurveyAnswers, recording each Async step of the
 * submit-then-vote chain in surveySend.
 */
package de.miritra.mapp.news

import com.airbnb.mvrx.Async
import news.NewsDetailState

object SendSurveyAnswers : (NewsDetailState, Async<Unit>) -> NewsDetailState {
    override fun invoke(current: NewsDetailState, it: Async<Unit>): NewsDetailState =
        current.copy(surveySend = it)
}
