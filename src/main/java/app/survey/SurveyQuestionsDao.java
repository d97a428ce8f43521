/*
 * UUID-keyed store of survey questions that can also stream the questions of one survey.
 */
package app.survey;

import de.miritra.mapp.survey.SurveyQuestion;

import app.model.store.UuidStore;

import java.util.List;
import java.util.UUID;

public interface SurveyQuestionsDao extends UuidStore<SurveyQuestion> {
    io.reactivex.Observable<List<SurveyQuestion>> questionsForSurvey(UUID uuid);
}
