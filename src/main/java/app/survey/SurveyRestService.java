package app.survey;

import de.miritra.mapp.survey.SurveyAnswers;
import de.miritra.mapp.survey.SurveyResult;

import fa.p_2;

import java.util.UUID;

import ol.o_2;
import ol.s_2;

public interface SurveyRestService {
    /**
     * The {survey} path segment is filled from the uuid argument.
     */
    @ol.f_2("surveys/{survey}/results")
    p_2<SurveyResult> getSurveyResults(@s_2("survey") UUID uuid);

    @o_2("surveys")
    fa.a_2 postSurveyAnswers(@ol.a_2 SurveyAnswers surveyAnswers);
}
