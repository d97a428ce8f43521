package app.survey;

import de.miritra.mapp.survey.SurveyAnswers;
import de.miritra.mapp.survey.SurveyResult;

import fa.p_2;

import java.util.UUID;

public interface SurveyRepository {
    fa.a_2 submitAnswers(SurveyAnswers surveyAnswers);

    p_2<SurveyResult> getResults(UUID uuid);

    fa.k_2<SurveyWithQuestions> getSurveyWithQuestions(UUID uuid);

    /**
     * Records a vote for the survey with the given id.
     */
    fa.a_2 vote(UUID uuid);
}
