/*
 * Contract for survey data: posting answers, loading results, streaming a survey with its
 * questions, and recording a vote for one survey id.
 */
package app.survey;

import de.miritra.mapp.survey.SurveyAnswers;
import de.miritra.mapp.survey.SurveyResult;

import io.reactivex.Single;

import java.util.UUID;

public interface SurveyRepository {
    io.reactivex.Completable submitAnswers(SurveyAnswers surveyAnswers);

    Single<SurveyResult> getResults(UUID uuid);

    io.reactivex.Observable<SurveyWithQuestions> getSurveyWithQuestions(UUID uuid);

    io.reactivex.Completable vote(UUID uuid);
}
