/*
 * Implements the survey repository over three local DAOs and a REST service. Answers and results
 * go through the REST service, votes through the vote DAO, and survey streams start from the
 * surveys DAO. The network and vote calls are moved onto the io scheduler before being returned.
 */
package app.survey;

import de.miritra.mapp.survey.SurveyAnswers;
import de.miritra.mapp.survey.SurveyResult;

import app.room.SwitchMapper;

import io.reactivex.Single;

import java.util.UUID;

public final class SurveyRepositoryImpl implements SurveyRepository {
    public final SurveyQuestionsDao surveyQuestionsDao;
    public final SurveyRestService surveyRestService;
    public final SurveysDao surveysDao;
    public final SurveyVotedDao surveyVotedDao;

    public SurveyRepositoryImpl(SurveysDao surveysDao, SurveyQuestionsDao surveyQuestionsDao, SurveyVotedDao surveyVotedDao, SurveyRestService surveyRestService) {
        this.surveysDao = surveysDao;
        this.surveyQuestionsDao = surveyQuestionsDao;
        this.surveyVotedDao = surveyVotedDao;
        this.surveyRestService = surveyRestService;
    }

    @Override
    public io.reactivex.Observable<SurveyWithQuestions> getSurveyWithQuestions(UUID uuid) {
        // switchMap drops the inner stream for the previous survey emission whenever the DAO emits
        // again, so only the latest survey state feeds the result.
        return this.surveysDao.getSurvey(uuid).switchMap(new SwitchMapper(this));
    }

    @Override
    public io.reactivex.Completable submitAnswers(SurveyAnswers surveyAnswers) {
        // subscribeOn moves the request onto the io scheduler, so subscribing does not run it on
        // the caller's thread.
        return this.surveyRestService.postSurveyAnswers(surveyAnswers).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public Single<SurveyResult> getResults(UUID uuid) {
        return this.surveyRestService.getSurveyResults(uuid).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public io.reactivex.Completable vote(UUID uuid) {
        // The vote goes only to surveyVotedDao, wrapped in a new SurveyVote for the given id.
        return this.surveyVotedDao.insertVote(new SurveyVote(uuid)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
