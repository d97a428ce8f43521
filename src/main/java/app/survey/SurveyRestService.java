/*
 * Retrofit interface that fetches the results of one survey by id and posts a set of answers to
 * the surveys endpoint.
 */
package app.survey;

import de.miritra.mapp.survey.SurveyAnswers;
import de.miritra.mapp.survey.SurveyResult;

import io.reactivex.Single;

import java.util.UUID;

import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SurveyRestService {
    @retrofit2.http.GET("surveys/{survey}/results")
    Single<SurveyResult> getSurveyResults(@Path("survey") UUID uuid);

    @POST("surveys")
    io.reactivex.Completable postSurveyAnswers(@retrofit2.http.Body SurveyAnswers surveyAnswers);
}
