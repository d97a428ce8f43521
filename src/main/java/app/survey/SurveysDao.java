/*
 * UUID-keyed store of surveys that streams one survey's summary by id.
 */
package app.survey;

import de.miritra.mapp.survey.Survey;

import app.model.store.UuidStore;

import java.util.UUID;

public interface SurveysDao extends UuidStore<Survey> {
    io.reactivex.Observable<SurveyItem> getSurvey(UUID uuid);
}
